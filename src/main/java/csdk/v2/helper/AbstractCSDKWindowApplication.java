package csdk.v2.helper;

import csdk.v2.api.application.ApplicationException;
import csdk.v2.api.core.ICSDKEnvironment;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Classe abstrata utilizada para incluir comportamento padrão de aplicações
 * SGCSDK que incluem uma JFrame.
 * 
 * Por padrao, a Jframe da classe pai possui 
 * {@code WindowConstants.DO_NOTHING_ON_CLOSE}. Portanto, a aplicacao deve ser
 * encerrada pela chamada do metodo {@link #finishApplication()}.
 *
 */
public abstract class AbstractCSDKWindowApplication extends AbstractCSDKApplication {

	private JFrame applicationFrame;
	private final ArrayList<Window> dependentWindows;

	private WindowCloseListener windowCloseListener;

	public AbstractCSDKWindowApplication(ICSDKEnvironment csdkInterface) {
		super(csdkInterface);

		// inicia uma lista de janelas de referência e a janela que pode ser estendida
		this.dependentWindows = new ArrayList<>();
		applicationFrame = new JFrame();
		applicationFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

		windowCloseListener = new WindowCloseListener();
		applicationFrame.addWindowListener(windowCloseListener);
	}

	/**
	 * O ciclo interno dessa classe não pode ser sobrescrito por causa do
	 * funcionamento padrão. implemente o
	 * {@link AbstractCSDKWindowApplication#applicationStarted(JFrame)}.
	 */
	@Override
	public final void onApplicationStart() throws ApplicationException {
		Runnable runnable = () -> {
			try {
				// instala o icone da aplicação
				ImageIcon icon = getSmallApplicationIcon();
				if (icon != null) {
					applicationFrame.setIconImage(icon.getImage());
				}

				// define o titulo da janela
				applicationFrame.setTitle(getApplicationName());

				// chama o metodo para configurar a aplicacao de acordo com as regras do usuario
				applicationStarted(applicationFrame);

				// torna visivel a compora grafica
				applicationFrame.setVisible(true);
			} catch (Exception e) {
				handleException(e, applicationFrame);
			}
		};
		invoke(runnable);
	}

	/**
	 * Chamado quando a aplicação está sendo iniciada após a chamada de
	 * {@link AbstractCSDKWindowApplication#onApplicationStart()}. Deve
	 * ser implementado para configurar o componente grafico com alguma regra
	 * especifica de negocios.
	 * 
	 * @param applicationFrame
	 *       A janela que sera utilizada no contexto da aplicacao.
	 * 
	 * @throws ApplicationException
	 */
	protected abstract void applicationStarted(JFrame applicationFrame) throws ApplicationException;

	/**
	 * Chamado quando a aplicação está sendo finalizada. Após a chamada deste método
	 * a janela da aplicação é removida e os listeners são destruídos.
	 * 
	 * @throws ApplicationException
	 */
	protected abstract void applicationEnded() throws ApplicationException;
	
	@Override
	public final void onApplicationEnd() throws ApplicationException {
		Runnable runnable = () -> {
			try {
				applicationEnded();
				closeDependentWindows();
			} catch (Exception e) {
				handleException(e, applicationFrame);
			} finally {				
				if(applicationFrame != null) {
					// executa a destruição dos listeners conectados com a JFrame
					applicationFrame.removeWindowListener(windowCloseListener);
					windowCloseListener = null;
					
					// destroi a interface e os recursos da aplicação
					applicationFrame.dispose();
					applicationFrame = null;
				}
				
				// destrói e nulifica os contextos da aplicação
				disposeContexts();
			}
		};
		invoke(runnable);
	}

	/**
	 * @return A JFrame da classe atual.
	 */
	public final JFrame getApplicationFrame() {
		return applicationFrame;
	}

	/**
	 * Adiciona uma nova janela dependente dessa aplicação, que será fechada após
	 * o término da mesma.
	 * @param win referência da janela a ser adicionada
	 */
	public final void addWindow(Window win) {
		this.dependentWindows.add(win);
	}

	/**
	 * Remove uma janela dependente dessa aplicação.
	 * @param win referência da janela a ser removida
	 */
	public final void removeWindow(Window win) {
		this.dependentWindows.remove(win);
	}

	/**
	 * Fecha todas as janelas que dependem dessa aplicação.
	 */
	public final void closeDependentWindows() {
		// copia para evitar erro de concorrencia ao remover da lista original
		List<Window> aux = new ArrayList<>();
		aux.addAll(dependentWindows);

		// para as sub-janelas
		for (Window window : aux) {
			window.setVisible(false);
			window.dispose();
		}
		dependentWindows.clear();
	}

	/**
	 * Executa o codigo na EDT, diretamente se ja estiver nela ou atraves do
	 * metodo {@code SwingUtilities.invokeAndWait}
	 * 
	 * @param code
	 *       O codigo que deve ser executado na EDT.
	 */
	private void invoke(Runnable code) {
		try {
			if (SwingUtilities.isEventDispatchThread()) {
				code.run();
			} else {
				SwingUtilities.invokeAndWait(code);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adapter que permite tratar o evento de fechamento da janela de controle da
	 * aplicação
	 */
	private final class WindowCloseListener extends WindowAdapter {
		@Override
		public void windowClosing(WindowEvent arg) {
			AbstractCSDKWindowApplication.this.finishApplication();
		}
	}

}
