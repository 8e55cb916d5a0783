package zalvoza.util.proxy;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import obritix.javautils.core.lng.LNG;

/**
 * Utilitário para criação de proxies dinâmicos para objetos.
 */
public class ProxyUtils {

  static final String className = ProxyUtils.class.getSimpleName();

  /**
   * Cria um proxy que encapsula {@code obj} nas mesmas interfaces de
   * {@code obj}.
   * 
   * @param obj
   *          objeto alvo do proxy
   * @param handler
   *          serviço que tratará as chamadas ao proxy
   * @return o proxy criado
   */
  @SuppressWarnings("unchecked")
  public static <T> T newProxyInstance(Object obj, InvocationHandler handler) {
    Class<?> objClass = obj.getClass();
    ClassLoader cl = objClass.getClassLoader();
    // getInterfaces lists only the interfaces declared directly by the object's class. An object
    // whose class inherits all its interfaces from a superclass is rejected.
    Class<?>[] interfaces = objClass.getInterfaces();
    if (interfaces.length == 0) {
      throw new RuntimeException(
          LNG.get(className + ".error.runtime.noimplementation"));
    }
    return (T) Proxy.newProxyInstance(cl, interfaces, handler);
  }

  /**
   * Cria um proxy remoto que encapsula {@code obj} nas suas interfaces
   * remotas. Assim, as chamadas aos métodos do proxy serão feitas atráves de
   * rede.
   * 
   * @param obj
   *          objeto alvo do proxy
   * @param handler
   *          serviço que tratará as chamadas ao proxy
   * @param port
   *          porta usada para a comunicação de rede do proxy
   * @return o proxy remoto criado
   * @throws RemoteException
   *           caso ocorra uma falha na comunicação de rede
   */
  @SuppressWarnings("unchecked")
  public static <T> T newRemoteProxyInstance(Object obj,
      InvocationHandler handler, int port) throws RemoteException {
    Class<?> objClass = obj.getClass();
    ClassLoader cl = objClass.getClassLoader();
    List<Class<?>> remoteInterfaceList = new ArrayList<Class<?>>();
    // Only interfaces extending Remote are proxied. A cast of the proxy to any other interface of
    // obj fails.
    for (Class<?> anInterface : objClass.getInterfaces()) {
      if (Remote.class.isAssignableFrom(anInterface)) {
        remoteInterfaceList.add(anInterface);
      }
    }
    if (remoteInterfaceList.size() == 0) {
      throw new IllegalArgumentException(
          LNG.get(className + ".illegalarg.noimplementation.remote"));
    }
    final Class<?>[] remoteInterfaces =
        remoteInterfaceList.toArray(new Class<?>[] {});
    final RemoteInvocationHandler remoteHandler =
        new RemoteInvocationHandler(obj, handler);
    // Export happens before the proxy is created. If it throws, the exception propagates and no
    // proxy is returned.
    remoteHandler.export(port);
    return (T) Proxy.newProxyInstance(cl, remoteInterfaces, remoteHandler);
  }

  /**
   * Indica para que um proxy remoto, criado por
   * {@link #newRemoteProxyInstance(Object, InvocationHandler, int)},
   * desconecte-se. Assim, as chamadas para o proxy serão bloqueadas.
   * 
   * @param proxy
   *          proxy remoto a ser desconectado
   * @throws NoSuchObjectException
   *           caso o proxy já esteja desconectado
   */
  public static void unexportRemoteProxy(Object proxy)
      throws NoSuchObjectException {
    // Proxy.getInvocationHandler throws IllegalArgumentException when the argument is not a proxy
    // instance.
    Object handler = Proxy.getInvocationHandler(proxy);
    if (handler instanceof RemoteInvocationHandler) {
      ((RemoteInvocationHandler) handler).unexport();
    }
    else {
      throw new IllegalArgumentException(
          LNG.get(className + ".ilegalarg.proxy.notremote"));
    }
  }

  /**
   * Cria um tratador de mensagens para proxies, conforme o padrão de
   * decoração.
   * <p>
   * Os tratadores de mensagem são definidos na anotação
   * {@link InvocationHandlers}. Caso ela não esteja presente, o tratador
   * apenas repassa a mensagem para o objeto, invocando o método
   * correspondente.
   * 
   * @param obj
   *          objeto alvo do proxy
   * @return o tratador de mensagens
   * @throws InstantiationException
   * @throws IllegalAccessException
   * @throws SecurityException
   * @throws NoSuchMethodException
   * @throws IllegalArgumentException
   * @throws InvocationTargetException
   */
  public static InvocationHandler createInvocationHandler(Object obj)
      throws InstantiationException, IllegalAccessException, SecurityException,
      NoSuchMethodException, IllegalArgumentException,
      InvocationTargetException {
    // The Invoker is always the innermost handler. It is returned alone when the annotation is
    // absent or lists no classes.
    InvocationHandler handler = new Invoker(obj);
    Class<?> objType = obj.getClass();
    if (objType.isAnnotationPresent(InvocationHandlers.class)) {
      InvocationHandlers annotation =
          objType.getAnnotation(InvocationHandlers.class);
      Class<? extends InvocationHandler>[] handlersClasses = annotation.value();
      // The array is walked backwards so the first listed handler ends up outermost. For {A, B}, B
      // wraps the Invoker and A wraps B, so a call reaches A first.
      for (int inx = handlersClasses.length - 1; inx >= 0; inx--) {
        Class<? extends InvocationHandler> handlerClass = handlersClasses[inx];
        // Each handler class needs a public (Object, InvocationHandler) constructor. Otherwise
        // getConstructor throws NoSuchMethodException and no handler is returned.
        Constructor<? extends InvocationHandler> cons =
            handlerClass.getConstructor(Object.class, InvocationHandler.class);
        handler = cons.newInstance(obj, handler);
      }
    }
    return handler;
  }
}
