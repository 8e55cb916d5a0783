/*
 * Static helpers that replace a Swing component's border with a three-layer compound: an outer
 * empty gap of BRD_GAP pixels, a core border (etched, lowered bevel, titled, empty or
 * custom-titled), and an inner gap of the same size. Each call overwrites any border the component
 * already had, and the helpers differ only in the core layer they build.
 */
package obritix.javautils.gui;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Utilitario para criacao de bordas "prefixadas"
 */
public class BorderUtil
{
    /**
     * Gap in pixels on every side, used both outside and inside the core border, so content sits 6
     * pixels plus the core's own insets from the component edge.
     */
    private static final int BRD_GAP = 3;
    /**
     * Bold 16-point SansSerif font offered to callers; no method here applies it on its own.
     */
    public static final Font STD_FONT = new Font("SansSerif", Font.BOLD, 16);

    public static void setEtchedBorder(JComponent comp, String text)
    {
        // createCompoundBorder puts its first argument outside, so the layers run outer gap, then
        // etched line, then inner gap.
        comp.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(BRD_GAP, BRD_GAP, BRD_GAP, BRD_GAP),
                BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
                        BorderFactory.createEmptyBorder(BRD_GAP, BRD_GAP, BRD_GAP, BRD_GAP)
                )));
    }

    public static void setLinedBorder(JComponent comp)
    {
        // An empty title makes the titled border draw only its line, giving a plain framed box
        // with the same gaps as the other helpers.
        setTitledBorder(comp, "");
    }

    public static void setLowBorder(JComponent comp)
    {
        // Same layering as the etched variant, with a lowered bevel as the core.
        comp.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(BRD_GAP, BRD_GAP, BRD_GAP, BRD_GAP),
                BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(),
                BorderFactory.createEmptyBorder(BRD_GAP, BRD_GAP, BRD_GAP, BRD_GAP)
                )));
    }

    /**
     * Define uma borda com um texto
     * @param comp   componetente
     * @param text   texto da borda
     */
    public static void setTitledBorder(JComponent comp, String text)
    {
        // createTitledBorder(String) takes its line from the current look and feel, so the frame
        // follows the installed theme.
        comp.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(BRD_GAP, BRD_GAP, BRD_GAP, BRD_GAP),
                BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(text),
                BorderFactory.createEmptyBorder(BRD_GAP, BRD_GAP, BRD_GAP, BRD_GAP)
        )));
    }

    /**
     * Define uma borda "vazia"
     * @param comp componente
     */
    public static void setEmptyBorder(JComponent comp)
    {
        // An empty core leaves two 3-pixel gaps, 6 pixels per side, matching the spacing of the
        // framed variants with no line drawn.
        comp.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(BRD_GAP, BRD_GAP, BRD_GAP, BRD_GAP),
                BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(),
                BorderFactory.createEmptyBorder(BRD_GAP, BRD_GAP, BRD_GAP, BRD_GAP)
        )));
    }

    /**
     * Cria borda simples com titulo alinhado a esquerda, acima da borda
     * @param comp    componente
     * @param title   titulo
     * @param font    fonte do titulo
     */
    public static void setSimpleTitledBorder(JComponent comp,
                                             String title,
                                             Font font)
    {
        // The empty base border draws nothing, so only the title shows, left-aligned above the top
        // edge in the given font.
        Border txtBorder = new TitledBorder(BorderFactory.createEmptyBorder(),
                                                           title,
                                                           TitledBorder.LEFT,
                                                           TitledBorder.ABOVE_TOP,
                                                           font);
        // Wrapped in the same gaps as the other helpers, so a titled panel lines up with its
        // framed neighbours.
        comp.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(BRD_GAP, BRD_GAP, BRD_GAP, BRD_GAP),
                BorderFactory.createCompoundBorder(txtBorder,
                BorderFactory.createEmptyBorder(BRD_GAP, BRD_GAP, BRD_GAP, BRD_GAP)
        )));
    }
}
