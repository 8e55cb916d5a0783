package zalvoza.logic;

/**
 * Tipos de capacidade medidos em um nó.
 */
public enum CapacityType {
	/** Capacidade de processamento */
	CPU
}
