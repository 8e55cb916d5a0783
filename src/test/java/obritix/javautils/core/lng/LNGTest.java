package obritix.javautils.core.lng;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LNGTest {

    @Test
    void argumentsGoIntoTheTextAndAMissingKeyComesBackMarked() {
        assertEquals("Erro ao reiniciar X.", LNG.get("RestartManager.error.restart.class", new String[] { "X" }));
        assertEquals("Cancelar", LNG.get("javautils.cancel"));
        assertEquals("<<nao.existe>>", LNG.get("nao.existe"));
    }
}
