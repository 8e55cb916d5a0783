package zalvoza.util.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Tratador que invoca o método chamado no objeto alvo. Uma exceção lançada
 * pelo alvo é repassada como foi lançada.
 */
public class Invoker implements InvocationHandler {

  /** Objeto alvo */
  private final Object obj;

  /**
   * @param obj
   *          objeto alvo das chamadas
   */
  public Invoker(Object obj) {
    this.obj = obj;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args)
    throws Throwable {
    try {
      return method.invoke(this.obj, args);
    }
    catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }
}
