package obritix.javautils.gui;

import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Utilitarios de interface grafica
 */
public class GUIUtils
{
    /**
     * Cria um icone a partir de uma imagem do class path, localizada em
     * Config.IMAGES_DIRECTORY + directory + name.
     * @param directory diretorio da imagem (um dos diretorios do Config)
     * @param name      nome da imagem
     * @return icone, ou null se a imagem nao existe
     */
    public static ImageIcon createIcon(String directory, String name)
    {
        URL res = GUIUtils.class.getResource(Config.IMAGES_DIRECTORY + directory + name);
        if(res == null)
            return null;
        return new ImageIcon(res);
    }

    /**
     * Faz todos os componentes terem o tamanho preferido do maior deles
     * @param components componentes
     */
    public static void matchPreferredSizes(JComponent... components)
    {
        int width = 0;
        int height = 0;
        for(JComponent comp : components)
        {
            Dimension size = comp.getPreferredSize();
            width = Math.max(width, size.width);
            height = Math.max(height, size.height);
        }
        for(JComponent comp : components)
            comp.setPreferredSize(new Dimension(width, height));
    }
}
