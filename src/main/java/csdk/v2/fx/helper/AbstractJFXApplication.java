package csdk.v2.fx.helper;

import csdk.v2.api.core.ICSDKEnvironment;
import csdk.v2.helper.AbstractCSDKWindowApplication;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.stage.Modality;
import javafx.stage.Window;

/**
 * Classe abstrata que simplifica a utilizacao do JavaFX dentro de uma aplicacao
 * SGCSDK
 * 
 * Por padrao, a Jframe da classe pai possui 
 * {@code WindowConstants.DO_NOTHING_ON_CLOSE}. Portanto, a aplicacao deve ser
 * encerrada pela chamada do metodo {@link #finishApplication()}.
 *
 */
public abstract class AbstractJFXApplication extends AbstractCSDKWindowApplication {

    private JFXPanel jfxPanel;

    /**
     * @param csdkInterface
     */
    public AbstractJFXApplication(ICSDKEnvironment csdkInterface) {
        super(csdkInterface);
        this.jfxPanel = new JFXPanel();
        Platform.setImplicitExit(false);
        
        initFX();
        
        this.getApplicationFrame().add(this.jfxPanel);
    }

    /**
     * Inicializa os componentes
     */
    public void initFX() {
        Platform.runLater(new Runnable() {
            @Override
            public void run() {
                try {
                    Parent root = getParentNode();
                    
                    Scene scene = new Scene(root);
                    configStyle(scene);
                    jfxPanel.setScene(scene);
                    
                } catch (Exception e) {
                    handleException(e, getApplicationFrame());
                    e.printStackTrace();
                }
            }
        });
    }
    
    /**
     * Retorna o {@link Parent} que sera utilizado na {@link Scene} interna ao
     * {@link JFXPanel} desse {@link JFrame}. Para obter um {@link Parent} a
     * partir de um arquivo de FXML, utilize o método
     * {@link AbstractJFXApplication#loadParentNode(URL, ResourceBundle, Object)}
     * 
     * @return um {@link Parent}
     * @throws Exception
     */
    protected abstract Parent getParentNode() throws Exception;
    
    /**
     * Instancia o {@link Parent}, carrega o resultado a partir de um arquivo .fxml
     * e atribui um objeto para ser o controller.
     * 
     * @param fxml
     *              Caminho para o arquivo fxml.
     * @param controller
     *              Objeto que sera atribuido ao controller.
     * @return O {@link Parent} carregado.
     * @throws Exception
     */
    protected final Parent loadParentNode(URL fxml, ResourceBundle bundle, Object controller) throws Exception {
        FXMLLoader loader = new FXMLLoader(fxml, bundle);
        
        if(controller != null) {
            loader.setController(controller);
        }
        
        return loader.load();
    }

    /**
     * Permite que seja configurado o style da {@link Scene}. Por padrao, essa
     * funcao nao faz nada, precisa ser sobrescrita se o usuario quiser alterar
     * o style.
     * 
     * @param scene
     *              A scene que sera exibida na TELA.
     */
    protected void configStyle(Scene scene) {
        // implementado pela subclasse
    }

    @Override
    public void finishApplication() {
        if (Platform.isFxApplicationThread() ) {
            throw new RuntimeException("Código deve ser executado na EDT, porém está rodando na Thread FX!");
        }
        
        jfxPanel.setScene(null);
        super.finishApplication();
    }
    
    /**
     * Retorna a {@link Window} do stage.
     * @return {@link Window} do stage ou {@code null} se não estiver ainda definida.
     */
    protected Window getWindowStage() {
        Scene scene = jfxPanel.getScene();
        if(scene == null) {
            return null;
        }
        return scene.getWindow();
    }
    
    /**
     * Mostra uma alerta.
     * 
     * @param type O tipo de alerta.
     * @param header O cabeçalho.
     * @param message A mensagem.
     */
    protected void showModalAlert(Alert.AlertType type, String header, String message) {
        Alert alert = new Alert(type);
        alert.initModality(Modality.WINDOW_MODAL);
        alert.initOwner(getWindowStage());
        alert.setTitle(getApplicationName());
        alert.setHeaderText(header);
        alert.setContentText(message);
        alert.setResizable(true);
        alert.show();
    }
    
}
