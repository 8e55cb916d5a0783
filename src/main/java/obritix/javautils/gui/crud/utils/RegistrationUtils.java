package obritix.javautils.gui.crud.utils;

import javax.swing.JOptionPane;

import obritix.javautils.gui.StandardDialogs;
import obritix.javautils.gui.crud.gui.main.RegistrationMainPanel;

/**
 * Métodos utilitários para registros CRUD.
 */
public class RegistrationUtils {

  /**
   * Pede ao usuário a confirmação da remoção de um objeto.
   *
   * @param mainPanel Painel principal.
   * @param object    Objeto a ser removido.
   * @param <M>       Tipo de objeto a ser administrado pela CRUD.
   * @param <I>       Tipo de objeto ID de <i>M</i>.
   * @return {@code true} se o usuário confirmou a remoção.
   */
  public static <M, I> boolean confirmDeletion(
          RegistrationMainPanel<M, I> mainPanel, M object) {

    String no = mainPanel.getString("delete.no.option");
    String yes = mainPanel.getString("delete.yes.option");
    String message = mainPanel.getString("delete.confirm.message");
    String title = "";
    // Yes stays first in the array. The check below treats 0, the value of JOptionPane.YES_OPTION,
    // as consent and any other result as refusal.
    String[] options = new String[]{yes, no};
    int option = StandardDialogs.showOptionDialog(mainPanel, title, message,
            options);
    return option == JOptionPane.YES_OPTION;
  }

}
