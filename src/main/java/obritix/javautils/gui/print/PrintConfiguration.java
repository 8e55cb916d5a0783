package obritix.javautils.gui.print;

/**
 * Classe com as informacoes necessarias para um processo de impressao.
 */
public class PrintConfiguration {

  /**
   * A multiplier, not a percentage: 0.8 turns a 10 point font into 8 points in items that allow
   * scaling.
   */
  private float fontRate;
  private boolean tableBreak;

  /**
   * The defaults are a font rate of 1, which leaves every font size unchanged, and tables that may
   * break across pages.
   */
  public PrintConfiguration() {
    this(1, true);
  }

  public PrintConfiguration(float fontRate) {
    this(fontRate, true);
  }

  public PrintConfiguration(float fontRate, boolean tableBreak) {
    this.fontRate = fontRate;
    this.tableBreak = tableBreak;
  }

  /**
   * Retorna o valor da porcentagem do tamanho da fonte.
   * <p>
   * Este valor eh utilizado como fator multiplicador do tamanho da fonte
   * utilizado na impressao.
   * </p>
   * 
   * @return o fator do tamanho da fonte
   */
  public float getFontRate() {
    return fontRate;
  }

  /**
   * Retorna a decisao de permitir a quebra da tabela.
   * 
   * @return verdadeiro, se deve-se permitir quebrar a tabela.
   */
  public boolean isTableBreak() {
    return tableBreak;
  }
}
