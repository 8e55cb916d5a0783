package zalvoza.util.proxy;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

/**
 * Tratador de um proxy remoto: as chamadas ao proxy seguem por RMI até o
 * objeto alvo, onde são tratadas pelo tratador local.
 */
public class RemoteInvocationHandler implements InvocationHandler, Serializable {

  /**
   * Objeto remoto que recebe as chamadas do proxy.
   */
  public interface RemoteTarget extends Remote {

    /**
     * Trata a chamada de um método de uma interface do alvo, dado pelo seu
     * nome e pelos nomes dos tipos dos seus parâmetros.
     */
    Object invoke(String methodName, String[] parameterTypes, Object[] args)
      throws Throwable;
  }

  /** Recebe as chamadas no lado do alvo */
  private transient RemoteTarget target;

  /** Referência remota do alvo, levada com o proxy */
  private RemoteTarget stub;

  /**
   * @param obj
   *          objeto alvo das chamadas
   * @param handler
   *          tratador das chamadas no lado do alvo
   */
  public RemoteInvocationHandler(final Object obj, final InvocationHandler handler) {
    this.target = new RemoteTarget() {
      @Override
      public Object invoke(String methodName, String[] parameterTypes,
        Object[] args) throws Throwable {
        for (Class<?> anInterface : obj.getClass().getInterfaces()) {
          for (Method method : anInterface.getMethods()) {
            if (method.getName().equals(methodName)
              && Arrays.equals(typeNames(method), parameterTypes)) {
              return handler.invoke(obj, method, args);
            }
          }
        }
        throw new NoSuchMethodException(methodName);
      }
    };
  }

  /**
   * Publica o alvo na porta.
   * 
   * @param port
   *          porta usada pelas chamadas do proxy
   * @throws RemoteException
   *           caso o alvo não possa ser publicado
   */
  public void export(int port) throws RemoteException {
    this.stub = (RemoteTarget) UnicastRemoteObject.exportObject(this.target, port);
  }

  /**
   * Remove a publicação do alvo; as chamadas seguintes falham.
   * 
   * @throws NoSuchObjectException
   *           caso o alvo já não esteja publicado
   */
  public void unexport() throws NoSuchObjectException {
    UnicastRemoteObject.unexportObject(this.target, true);
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args)
    throws Throwable {
    return this.stub.invoke(method.getName(), typeNames(method), args);
  }

  /**
   * @return os nomes dos tipos dos parâmetros do método
   */
  private static String[] typeNames(Method method) {
    Class<?>[] types = method.getParameterTypes();
    String[] names = new String[types.length];
    for (int i = 0; i < types.length; i++) {
      names[i] = types[i].getName();
    }
    return names;
  }
}
