package obritix.javautils.gui;

import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class ComboUtil
{
    /**
     * Define o valor de uma combo a partir de uma lista
     * @param combo    combo
     * @param entries  valores
     * @param index    indice a ser selecionado
     * @return se combo foi atualizada
     */
    public static <T>boolean updateFromList(JComboBox combo,
                                        List<T> entries,
                                        int index)
    {
        // A null or empty list clears and disables the combo and returns false. In that case index
        // is ignored.
        if(entries != null && entries.size() > 0)
        {
            return updateFromArray(combo, entries.toArray(), index);
        }
        else
            return updateFromArray(combo, null, 0);
    }

    /**
     * Define o valor de uma combo de acordo com um vetor de entradas (Objs).
     * @param combo    combo
     * @param entries  vetor de entradas
     * @param index    indice a ser selecionado
     * @return se combo foi atualizada
     */
    public static boolean updateFromArray(JComboBox combo,
                                          Object[] entries,
                                          int index)
    {
        if(entries != null && entries.length > 0)
        {
            // Read before the model is replaced, so the earlier selection can be carried over to
            // the new entries.
            Object item = combo.getSelectedItem();

            combo.setModel(new DefaultComboBoxModel<>(entries));
            combo.setEnabled(true);

            // index is used only when nothing was selected before. An index past the end falls
            // back to 0, and one below -1 makes setSelectedIndex throw.
            if(item != null)
                combo.setSelectedItem(item);
            else if(entries.length > index)
                combo.setSelectedIndex(index);
            else
                combo.setSelectedIndex(0);

            return true;
        }
        else
        {
            // An empty model leaves nothing selectable, and the combo is disabled to match.
            combo.setModel(new DefaultComboBoxModel<>());
            combo.setEnabled(false);
            return false;
        }
    }
}
