package csdk.v2.api.filesystem;

/**
 * Tipo de seleção de uma navegação por arquivos.
 */
public enum FileSelectionType {
  /** Apenas arquivos. */
  FILES_ONLY,
  /** Apenas diretórios. */
  DIRECTORIES_ONLY
}
