package zalvoza.util.proxy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationHandler;

/**
 * Lista os tratadores de mensagem que decoram as chamadas ao proxy de um
 * objeto da classe anotada; o primeiro é o mais externo (ver
 * {@link ProxyUtils#createInvocationHandler(Object)}).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InvocationHandlers {

  /**
   * @return classes dos tratadores, cada uma com um construtor público
   *         (Object, InvocationHandler)
   */
  Class<? extends InvocationHandler>[] value();
}
