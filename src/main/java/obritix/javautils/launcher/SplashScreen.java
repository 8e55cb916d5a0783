package obritix.javautils.launcher;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Janela de progresso mostrada pelo launcher: uma mensagem e uma barra de
 * progresso de 0 a 100.
 */
public class SplashScreen extends JFrame {

	private final JLabel messageLabel = new JLabel(" ");

	private final JProgressBar progressBar = new JProgressBar(0, 100);

	/**
	 * @param title o título da janela.
	 */
	public SplashScreen(String title) {
		super(title);
		JPanel panel = new JPanel(new BorderLayout(0, 10));
		panel.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
		panel.add(messageLabel, BorderLayout.NORTH);
		progressBar.setPreferredSize(new java.awt.Dimension(300, 20));
		panel.add(progressBar, BorderLayout.CENTER);
		add(panel);
	}

	public void setMessage(String message) {
		messageLabel.setText(message);
	}

	public void setProgressBarIndeterminate(boolean indeterminate) {
		progressBar.setIndeterminate(indeterminate);
	}

	/**
	 * @param value o progresso, de 0 a 100.
	 */
	public void setProgressBarValue(int value) {
		progressBar.setValue(value);
	}
}
