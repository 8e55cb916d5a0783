package obritix.javautils.gui.print;

import java.awt.Color;
import java.awt.Font;
import java.text.DateFormat;
import java.text.NumberFormat;

/**
 * Interface para tabelas que podem ser impressas no componente
 * <code>PrintableReport</code>.
 * 
 */
public interface PrintableTable extends PrintableReportItem {

  /**
    Alinhamento da celula para esquerda
  */
  public static int LEFT = 0;

  /**
    Alinhamento da celula para direita
  */
  public static int RIGHT = 1;

  /**
    Alinhamento da celula para o centro
  */
  public static int CENTER = 2;

  /**
   * Determina a fonte default de todas as celulas da tabela.
   * 
   * @param font
   *          a fonte default.
   */
  public void setDefaultFont(Font font);

  /**
   * Determina a fonte de um range de celulas.
   * 
   * @param referenceRow
   *          a linha referencia, iniciando em zero.
   * @param referenceColumn
   *          a coluna referencia, iniciando em zero.
   * @param columnRange
   *          a quantidade de celulas seguidas pela mesma fonte na horizontal.
   * @param rowRange
   *          a quantidade de celulas seguidas pela mesma fonte na vertical.
   * @param font
   *          a fonte das celulas.
   */
  public void setCellFont(int referenceRow, int referenceColumn, int columnRange,
      int rowRange, Font font);

  /**
   * Determina a fonte dos nomes das colunas da tabela.
   * 
   * @param reference
   *          a coluna referencia, iniciando em zero.
   * @param range
   *          a quantidade de celulas seguidas pela mesma fonte na horizontal.
   * @param font
   *          a fonte das celulas.
   */
  public void setColumnNameFont(int reference, int range, Font font);

  /**
   * Determina a font default dos nomes das linhas e colunas da tabela.
   * 
   * @param font
   *          a fonte default.
   */
  public void setNamesDefaultFont(Font font);

  /**
   * Determina a fonte dos nomes das linhas da tabela.
   * 
   * @param reference
   *          a linha referencia, iniciando em zero.
   * @param range
   *          a quantidade de celulas seguidas pela mesma fonte na horizontal.
   * @param font
   *          a fonte das celulas.
   */
  public void setRowNameFont(int reference, int range, Font font);

  /**
   * Determina a fonte do canto da tabela.
   * 
   * @param font
   *          a fonte do canto da tabela.
   */
  public void setCornerNameFont(Font font);

  /**
   * Determina a espessura da linha que desenha o contorno da tabela e celulas.
   * 
   * @param lineWidth
   *          a espessura da linha
   */
  public void setLineWidth(float lineWidth);

  /**
   * Determina o espacamento necessario entre a borda da celula e o seu
   * conteudo.
   * 
   * @param horizontalInset
   *          o espacamento horizontal, em pontos.
   * @param verticalInset
   *          o espacamento vertical, em pontos.
   */
  public void setInsets(float horizontalInset, float verticalInset);

  /**
   * Determina o texto referente ao POSTTEXT
   * 
   * @param posText
   *          o texto.
   */
  void setPosText(String posText);

  /**
   * Determina o texto referente ao POSTTEXT com uma fonte diferente da padrao
   * 
   * @param posText
   *          o texto.
   */
  void setPosText(String posText, Font posTextFont);

  /**
   * Determina o texto referente ao Header
   * 
   * @param header
   *          o texto.
   */
  void setTableHeader(String header);

  /**
   * Determina o texto referente ao Header com uma fonte diferente da padrao
   * 
   * @param header
   *          o texto.
   */
  void setTableHeader(String header, Font headerFont);

  /**
   * Determina o texto referente ao Title
   * 
   * @param title
   *          o texto.
   */
  void setTitle(String title);

  /**
   * Determina o texto referente ao Title com uma fonte diferente da padrao
   * 
   * @param title
   *          o texto.
   */
  void setTitle(String title, Font titleFont);

  /**
   * Determina o formato da data.
   * 
   * @param dateFormat
   *          o formato da data.
   */
  void setDateFormat(DateFormat dateFormat);

  /**
   * Determina o formato decimal.
   * 
   * @param decimalFormat
   *          o formato decimal.
   */
  void setDecimalFormat(NumberFormat decimalFormat);

  /**
   * Determina se a largura das colunas devera ser proporcional ao conteudo da
   * mesma. A proporcao sera o tamanho total da imprssora dividido pela soma
   * dos tamanhos das colunas.
   * 
   * @param adjustWidth
   *          verdadeiro, se devera ser ajustada a largura.
   */
  public void setAdjustWidth(boolean adjustWidth);

  /**
   * Determina o alinhamento de uma coluna. O alinhamento sera aplicado somente
   * as colunas de dados da tabela.
   * 
   * @param alignments
   *          o array de alinhamentos para cada celula da coluna. O array deve
   *          conter a mesma quantidade de elementos que a quantidade de linhas
   *          da coluna, podendo ser nulo (null) para mantar o alinhamento
   *          padrao.
   * @param column
   *          a coluna, iniciando em 0.
   */
  void setColumnAlignment(int[] alignments, int column);

  /**
   * Determina o alinhamento padrao da tabela.
   * 
   * @param alignment
   *          o alinhamento padrao.
   */
  public void setAlignment(int alignment);

  /**
   * Determina se as linhas devem possuir borda visivel.
   * 
   * @param startRow
   *          a linha inicial, iniciando em zero.
   * @param rowCount
   *          a quantidade de linhas seguidas que possui a mesma configuracao de
   *          borda visivel.
   * @param visible
   *          verdadeiro, se a borda devera ser visivel.
   */
  public void setLineBorderVisible(int startRow, int rowCount,
      boolean visible);

  /**
   * Determina se as colunas devem possuir borda visivel.
   * 
   * @param startColumn
   *          a coluna inicial, iniciando em zero.
   * @param columnCount
   *          a quantidade de colunas seguidas que possui a mesma configuracao
   *          de borda visivel.
   * @param visible
   *          verdadeiro, se a borda devera ser visivel.
   */
  public void setColumnBorderVisible(int startColumn, int columnCount,
      boolean visible);

  /**
   * Determina se cada part tera seu tamanho proporcional.
   * 
   * @param columnPart
   *          as proporcoes de cada part. A soma das partes deve totalizar 1.0.
   */
  void setColumnPart(float[] columnPart);

  /**
   * Unifica as celulas de uma determinada linha.
   * 
   * @param row
   *          a linha inicial, iniciando em zero.
   * @param startColumn
   *          a coluna inicial, iniciando em zero.
   * @param columnCount
   *          a quantidade de colunas que sera unificada.
   */
  public void joinColumns(int row, int startColumn, int columnCount);

  /**
   * Determina a cor de fundo de uma linha, no intervalo especificado.
   * 
   * @param startRow
   *          a reta inicial, iniciando em zero.
   * @param rowCount
   *          a quantidade de linhas seguidas que possui a mesma cor de fundo.
   * @param startColumn
   *          a coluna inicial, iniciando em zero.
   * @param columnCount
   *          a quantidade de colunas seguidas que possui a mesma cor de fundo.
   * @param rowColor
   *          a cor de fundo.
   */
  public void setRowColor(int startRow, int rowCount, int startColumn,
      int columnCount, Color rowColor);

  /**
   * Determina a cor de fundo de uma coluna, no intervalo especificado.
   * 
   * @param startColumn
   *          a coluna inicial, iniciando em zero.
   * @param columnCount
   *          a quantidade de colunas seguidas que possui a mesma cor de fundo.
   * @param startRow
   *          a reta inicial, iniciando em zero.
   * @param rowCount
   *          a quantidade de linhas seguidas que possui a mesma cor de fundo.
   * @param columnColor
   *          a cor de fundo.
   */
  public void setColumnColor(int startColumn, int columnCount, int startRow,
      int rowCount, Color columnColor);

}
