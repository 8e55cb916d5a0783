package obritix.javautils.gui;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Dialogos padronizados
 */
public class StandardDialogs
{
    /**
     * Mostra um dialogo de pergunta com as opcoes dadas
     * @param parent  componente pai
     * @param title   titulo
     * @param message mensagem
     * @param options textos das opcoes
     * @return indice da opcao escolhida, ou JOptionPane.CLOSED_OPTION
     */
    public static int showOptionDialog(Component parent, String title, String message, String[] options)
    {
        return JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION,
                                            JOptionPane.QUESTION_MESSAGE, null,
                                            options, options[0]);
    }
}
