package obritix.javautils.gui.crud;

/**
 * Contrato para interagir com o objeto da IHC do editor. O objeto a ser editado será reconstituído a partir destes campos.
 * 
 */
public interface IRegistrationEditionPanel<T> {

	/**
	 * @return o objeto atual definido na IHC. Um objeto específico será criado a partir dos campos da IHC.
	 */
	T getObjectFromIHC();

	/**
	 * Atualiza a IHC de edição com o objeto informado
	 */
	void setObjectToIHC(T newObject);

	/**
	 * Define se toda a IHC fica em modo somente leitura.
	 */
	void setReadOnlyIHC(boolean readOnly);

	/**
	 * Limpa o estado da IHC.
	 */
	void clearIHC();
}
