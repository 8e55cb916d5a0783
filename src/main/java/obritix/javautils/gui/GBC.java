package obritix.javautils.gui;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * GridBagConstraints com metodos encadeados
 */
public class GBC extends GridBagConstraints
{
    /**
     * Construtor
     * @param x coluna
     * @param y linha
     */
    public GBC(int x, int y)
    {
        this.gridx = x;
        this.gridy = y;
    }

    /**
     * Centraliza o componente na celula
     * @return este objeto
     */
    public GBC center()
    {
        this.anchor = CENTER;
        return this;
    }

    /**
     * Define a mesma margem nos quatro lados
     * @param ins margem
     * @return este objeto
     */
    public GBC insets(int ins)
    {
        this.insets = new Insets(ins, ins, ins, ins);
        return this;
    }
}
