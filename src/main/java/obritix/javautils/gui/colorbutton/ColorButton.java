/*
 * Shows the current color as a 32x14 swatch with a black outline. A click opens a JColorChooser
 * titled with the tooltip text and starting from that color. A chosen color replaces the field,
 * repaints the button and is passed to each listener in the order they were added.
 */
package obritix.javautils.gui.colorbutton;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JColorChooser;

/**
 * Botao que mostra uma cor; o clique abre o seletor de cores e a cor escolhida
 * passa a ser a do botao.
 */
public class ColorButton extends JButton {

	private Color color;

	private final List<ColorButtonChoiceListener> listeners = new ArrayList<ColorButtonChoiceListener>();

	public ColorButton(Color color) {
		this.color = color;
		setIcon(new Icon() {
			@Override
			public void paintIcon(Component c, Graphics g, int x, int y) {
				// The icon reads the outer field each time it paints, so a new color shows after
				// repaint without replacing the icon.
				g.setColor(ColorButton.this.color);
				g.fillRect(x, y, getIconWidth(), getIconHeight());
				g.setColor(Color.BLACK);
				g.drawRect(x, y, getIconWidth() - 1, getIconHeight() - 1);
			}

			@Override
			public int getIconWidth() {
				return 32;
			}

			@Override
			public int getIconHeight() {
				return 14;
			}
		});
		addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Color chosen = JColorChooser.showDialog(ColorButton.this, getToolTipText(), ColorButton.this.color);
				// A null result means the dialog was cancelled, so the color stays and no listener
				// is called.
				if (chosen != null) {
					ColorButton.this.color = chosen;
					repaint();
					for (ColorButtonChoiceListener listener : listeners) {
						listener.colorChosen(ColorButton.this, chosen);
					}
				}
			}
		});
	}

	public void addColorButtonChoiceListener(ColorButtonChoiceListener listener) {
		listeners.add(listener);
	}
}
