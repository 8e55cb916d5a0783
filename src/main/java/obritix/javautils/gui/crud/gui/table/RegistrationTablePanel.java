package obritix.javautils.gui.crud.gui.table;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import obritix.javautils.gui.crud.IRegistrationDescriptor;
import obritix.javautils.gui.crud.RegistrationImages;
import obritix.javautils.gui.crud.gui.actions.RegistrationAction;
import obritix.javautils.gui.crud.gui.main.RegistrationMainPanel;
import obritix.javautils.gui.crud.gui.main.RegistrationModeListener;
import obritix.javautils.gui.table.SortableTable;

/**
 * Representa o painel com uma tabela de registros.
 * <p>
 * Possui também alguns botões relativos a alguns dos registros.
 * Baseia-se no {@link IRegistrationDescriptor} para obter as definições
 * necessárias.
 *
 * @param <M> Tipo de objeto a ser administrado pela CRUD.
 * @param <I> Tipo de objeto ID de <i>M</i>.
 */
public class RegistrationTablePanel<M, I> extends JPanel {

  /**
   * Tabela com os objetos.
   */
  private final SortableTable table = new SortableTable();

  /**
   * Scroll que contém a table.
   */
  private final JScrollPane scrollPane;

  /**
   * Descritor de objetos.
   */
  private final IRegistrationDescriptor<M, I> descriptor;

  /**
   * Botão <i>Outros</i>.
   */
  private final JButton othersButton = new JButton();

  /**
   * Painel principal.
   */
  private final RegistrationMainPanel<M, I> mainPanel;

  /**
   * Atualiza as informações de cada coluna da {@link JTable}.
   * <p>
   * Isto é feito conforme as especificações do {@link IRegistrationDescriptor}.
   */
  private void updateTableColumns() {
    TableColumnModel columnModel = this.table.getColumnModel();
    int numColumns = columnModel.getColumnCount();

    for (int c = 0; c < numColumns; c++) {
      TableColumn column = columnModel.getColumn(c);
      int width = descriptor.getColumnWidth(c);

      column.setPreferredWidth(width);
      column.setWidth(width);
      // A 10-pixel floor keeps automatic resizing from shrinking a column until it vanishes.
      column.setMinWidth(10);
    }
  }

  /**
   * Recupera o objeto selecionado da lista.
   *
   * @return O objeto selecionado da tabela. Se nenhum item estiver selecionado,
   * retorna {@code null}.
   */
  @SuppressWarnings("unchecked")
  public final M getSelectedObject() {
    int row = this.table.getSelectedRow();
    if (row < 0) {
      return null;
    }

    // Every cell holds the whole row object (see RegistrationTableModel), so column 0 gives it.
    // The JTable maps the view row to the model row, so sorting does not change which object comes
    // back.
    return (M) this.table.getValueAt(row, 0);
  }

  /**
   * Incializa os atributos da tabela. Esta inicialização deve ser feita uma
   * única vez, antes de adicionar a tabela no sistema.
   */
  private void initTableAttributes() {

    RegistrationTableModel<M, I> model = new RegistrationTableModel<>(
            this.descriptor);
    this.table.setModel(model);

    RegistrationTableRenderer<M, I> renderer
            = new RegistrationTableRenderer<>(this.descriptor);

    // Registered for Object.class, it serves any column class that has no more specific default
    // renderer.
    this.table.setDefaultRenderer(Object.class, renderer);

    this.table.sort(0, SortOrder.ASCENDING);

    // Single selection keeps getSelectedObject unambiguous.
    this.table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    // An empty table is left with no selection.
    if (model.getRowCount() > 0) {
      this.table.setRowSelectionInterval(0, 0);
    }

    this.table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
  }

  /**
   * Atualiza os atributos da tabela, instalando um novo modelo, reordenando e
   * selecionando a primeira linha, se houver.
   */
  private void updateTableAttributes() {

    RegistrationTableModel<M, I> model = new RegistrationTableModel<>(
            this.descriptor);

    // A fresh model drops the previous selection, so the first row is selected again below.
    this.table.setModel(model);

    this.table.sort(0, SortOrder.ASCENDING);

    if (model.getRowCount() > 0) {
      this.table.setRowSelectionInterval(0, 0);
    }
  }

  /**
   * Constrói e retorna o painel de botões.
   *
   * @param othersButton Botão <i>Outros</i>.
   * @return O painel de botões.
   */
  private JToolBar buildButtonsPanel(JButton othersButton) {
    JToolBar toolbar = new JToolBar(JToolBar.HORIZONTAL);
    toolbar.setFloatable(false);

    // The descriptor must return a non-null list here, because the loop does not check for null.
    List<RegistrationAction<M, I>> toolbarActions
            = this.descriptor.getToolbarActions(mainPanel);

    for (RegistrationAction<M, I> registrationAction : toolbarActions) {
      toolbar.add(registrationAction);
    }

    toolbar.add(new JPanel()); // espaço vazio que empurra o botão à direita

    toolbar.add(othersButton);

    return toolbar;
  }

  /**
   * Fields are assigned first because initOthersButton and buildButtonsPanel read mainPanel and
   * descriptor. The selection listener is added before updateTableAttributes, so its first-row
   * selection already sets view mode and the state of the Others button.
   */
  public RegistrationTablePanel(RegistrationMainPanel<M, I> mainPanel,
                                IRegistrationDescriptor<M, I> descriptor) {

    this.mainPanel = mainPanel;
    this.descriptor = descriptor;

    this.scrollPane = new JScrollPane(table);
    this.initOthersButton();

    this.setLayout(new BorderLayout());
    JToolBar buttonsPanel = buildButtonsPanel(othersButton);

    this.add(BorderLayout.CENTER, this.scrollPane);
    this.add(BorderLayout.SOUTH, buttonsPanel);

    this.initTableAttributes();

    this.setAddModeListener(mainPanel);
    this.setEditModeListener(mainPanel);
    this.setViewModeListener(mainPanel);

    this.setSelectionListener(mainPanel);


    this.updateTableAttributes();
    this.updateTableColumns();

    table.addMouseListener(new RegistrationTableMouseListener<>(this, descriptor));

    this.setMinimumSize(new Dimension(100, 100));
  }

  /**
   * Ao mudar a seleção, volta ao modo de visualização e atualiza o botão
   * <i>Outros</i>.
   *
   * @param mainPanel Painel principal.
   */
  private void setSelectionListener(RegistrationMainPanel<M, I> mainPanel) {
    this.table.getSelectionModel().addListSelectionListener(
            new ListSelectionListener() {

              @Override
              public void valueChanged(ListSelectionEvent event) {
                // Any selection change returns the panel to view mode, including programmatic ones
                // from updateTable and updateTableAttributes.
                mainPanel.setMode(RegistrationMainPanel.Mode.VIEW);

                // habilita/desabilita o botão de outros
                List<RegistrationAction<M, I>> actions
                        = RegistrationTablePanel.this.descriptor
                        .getOthersMenuActions(mainPanel);
                // The button is disabled when the descriptor offers no extra actions, whether the
                // list is null or empty.
                othersButton.setEnabled(actions != null && !actions.isEmpty());
              }
            });

  }

  /**
   * Desativa a tabela ao entrar no modo de inclusão.
   *
   * @param mainPanel Painel principal.
   */
  private void setAddModeListener(RegistrationMainPanel<M, I> mainPanel) {
    // Together with the edit and view listeners, this keeps the table disabled for as long as a
    // record is being added or edited.
    mainPanel.addModeListener(new RegistrationModeListener() {

      @Override
      public void modeChanged(RegistrationMainPanel.Mode oldMode,
                              RegistrationMainPanel.Mode newMode) {
        if (newMode != RegistrationMainPanel.Mode.ADD) {
          return;
        }

        setActive(false);
      }
    });
  }

  /**
   * Desativa a tabela ao entrar no modo de edição.
   *
   * @param mainPanel Painel principal.
   */
  private void setEditModeListener(RegistrationMainPanel<M, I> mainPanel) {
    mainPanel.addModeListener(new RegistrationModeListener() {

      @Override
      public void modeChanged(RegistrationMainPanel.Mode oldMode,
                              RegistrationMainPanel.Mode newMode) {
        if (newMode != RegistrationMainPanel.Mode.EDIT) {
          return;
        }

        setActive(false);
      }
    });
  }

  /**
   * Reativa a tabela ao entrar no modo de visualização.
   *
   * @param mainPanel Painel principal.
   */
  private void setViewModeListener(RegistrationMainPanel<M, I> mainPanel) {
    mainPanel.addModeListener(new RegistrationModeListener() {

      @Override
      public void modeChanged(RegistrationMainPanel.Mode oldMode,
                              RegistrationMainPanel.Mode newMode) {
        if (newMode != RegistrationMainPanel.Mode.VIEW) {
          return;
        }

        setActive(true);
      }
    });
  }

  /**
   * Habilita ou desabilita a tabela.
   *
   * @param flag {@code true} para habilitar.
   */
  private void setActive(boolean flag) {
    // A disabled table also makes RegistrationTableMouseListener skip its popup menu.
    this.table.setEnabled(flag);
  }

  /**
   * Configura o botão <i>Outros</i>, que abre um menu com as ações extras.
   */
  private void initOthersButton() {
    othersButton.setText(mainPanel.getString("button.others"));
    othersButton.setIcon(RegistrationImages.ICON_DOWN_4);
    othersButton.setHorizontalTextPosition(SwingConstants.RIGHT);

    othersButton.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent event) {
        RegistrationMainPanel<M, I> mainPanel = RegistrationTablePanel.this
                .getMainPanel();
        List<RegistrationAction<M, I>> actions
                = RegistrationTablePanel.this.descriptor
                .getOthersMenuActions(mainPanel);

        // The list is checked again on click, because the descriptor may now return a different
        // list than when the button was enabled.
        if (actions == null || actions.size() == 0) {
          return;
        }

        JPopupMenu menu = new JPopupMenu();
        for (AbstractAction action : actions) {
          menu.add(action);
        }

        // The menu opens just under the button, with left edges aligned. For a button 24 pixels
        // high, the menu's top sits at y = 24 in button coordinates.
        int y = othersButton.getHeight();
        menu.show(othersButton, 0, y);
      }
    });
  }

  /**
   * Recupera o modelo da tabela.
   *
   * @return O modelo da tabela.
   */
  private AbstractTableModel getTableModel() {
    // The model is always a RegistrationTableModel installed by initTableAttributes or
    // updateTableAttributes, so the cast holds.
    return (AbstractTableModel) this.table.getModel();
  }

  /**
   * Atualiza a tabela, conforme o resultado de
   * {@link IRegistrationDescriptor#getNumObjects()}.
   * <p>
   * Preserva sempre a linha que está selecionada.
   */
  public void updateTable() {
    AbstractTableModel model = getTableModel();

    // The selected row is read before fireTableDataChanged, which clears the selection.
    int selectedRow = this.table.getSelectedRow();

    model.fireTableDataChanged();

    if (selectedRow < 0) {
      return;
    }

    // The row index is restored, not the object. If row 5 was selected and only 3 rows remain,
    // nothing is selected. Restoring also fires the selection listener and so switches to view
    // mode.
    int numRows = model.getRowCount();
    if (selectedRow < numRows) {
      this.table.setRowSelectionInterval(selectedRow, selectedRow);
    }
  }

  RegistrationMainPanel<M, I> getMainPanel() {
    return mainPanel;
  }

  IRegistrationDescriptor<M, I> getDescriptor() {
    return descriptor;
  }
}
