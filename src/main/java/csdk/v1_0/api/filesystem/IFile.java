package csdk.v1_0.api.filesystem;

/**
 * Arquivo manipulado por uma aplicação, como o arquivo de especificação de um
 * fluxo de algoritmos.
 */
public interface IFile {
}
