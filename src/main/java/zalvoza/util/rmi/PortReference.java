package zalvoza.util.rmi;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import obritix.javautils.core.lng.LNG;

/**
 * Referência rmi usada pelo cliente do CSDK para notificar o barramento de que
 * ele está acessível através de uma porta específica.
 */
public class PortReference {

  /* 
   * Utilizado internamente nas mensagens de erro que tratam propriedades da
   * classe.
   */
  static final String className = PortReference.class.getSimpleName();

  private static final Logger LOGGER = Logger
      .getLogger(PortReference.class.getName());

  /** Socket usado para conectar ao barramento. Mantem fixo o IP do cliente */
  private SocketFactory socketFactory;

  /** Subscrição que é usada para avisar o acesso do cliente */
  private Pingable pingable;

  /** Porta utilizada para receber requisições do barramento */
  private int port;

  /**
   * Constuctor.
   * 
   */
  public PortReference() {
    this.socketFactory = new SocketFactory();
    this.pingable = new Pingable();
    // -1 marks the unbound state. isBound and unbind treat only values above zero as bound.
    this.port = -1;
  }

  /**
   * Torna a referência acessível via porta.
   * 
   * @param port
   *          porta pela qual o cliente CSDK deve ser acessível
   * @return <code>true</code> caso a porta foi vinculada à referência. Caso a
   *         porta não puder ser vinculada, <code>false</code> é retornado.
   */
  public boolean bind(int port) {
    // The current export is released first, so a rejected or failed new bind leaves the reference
    // unbound.
    if (this.port > 0) {
      this.unbind();
    }
    // Port 0 passes this check and lets RMI choose a free port. That is why the stored port is
    // read back from the factory rather than taken from the argument.
    if (port < 0) {
      return false;
    }
    try {
      UnicastRemoteObject
          .exportObject(this.pingable, port, this.socketFactory,
              this.socketFactory);
      /*
       * Guarda a porta efetivamente vinculada pelo exportObject(), obtida da
       * fábrica de sockets.
       */
      this.port = this.socketFactory.getLocalPort();
      return true;
    }
    catch (RemoteException e) {
      LogRecord record =
          new LogRecord(Level.WARNING, LNG.get(className + ".error.bind",
              new String[] { Integer.toString(port) }));
      record.setThrown(e);
      LOGGER.log(record);
    }
    return false;
  }

  /**
   * Remove o vínculo da referência com a porta.
   * 
   */
  public void unbind() {
    if (this.port > 0) {
      try {
        // force = true unexports even while calls are in progress. A failure here is only logged;
        // the port is reset anyway, so the reference counts as unbound.
        UnicastRemoteObject.unexportObject(this.pingable, true);
      }
      catch (RemoteException e) {
        LogRecord record =
            new LogRecord(Level.INFO, LNG.get(className + ".error.unbind",
                new String[] { Integer.toString(this.port) }));
        record.setThrown(e);
        LOGGER.log(record);
      }
      this.port = -1;
    }
  }

  /**
   * Verifica se a referência está vinculada a uma porta.
   * 
   * @return <code>true</code> caso a referência estiver vinculada a uma
   *         porta, <code>false</code> caso contrário.
   */
  public boolean isBound() {
    return this.port > 0;
  }

  /**
   * Verifica se a referência está acessível por uma referência de ping.
   * 
   * @param endpoint
   *          referência para efetuar o ping
   * @return <code>true</code> caso seja possível tornar-se acessível por
   *         meio da referência de ping, <code>false</code> caso contrário
   */
  public boolean isReachableBy(IPingable endpoint) {
    try {
      // A RemoteException from the endpoint is logged and reported as unreachable (false).
      return endpoint.canReach(this.pingable);
    }
    catch (RemoteException e) {
      LogRecord record =
          new LogRecord(Level.WARNING, LNG.get(className + ".error.unreachable",
              new String[] { Integer.toString(this.port) }));
      record.setThrown(e);
      LOGGER.log(record);
    }
    return false;
  }

  /**
   * Publica um objeto remoto na porta vinculada à referência.
   * 
   * @param obj
   * @return a stub do objeto publicado
   * @throws RemoteException
   */
  public Remote exportObject(Remote obj) throws RemoteException {
    // After unbind the port is -1 and this throws. Exported objects share the pingable's port and
    // socket factory.
    if (this.port < 0) {
      throw new IllegalStateException(LNG.get(className
          + ".illegalstate.notbound"));
    }
    return UnicastRemoteObject.exportObject(obj, this.port, this.socketFactory,
        this.socketFactory);
  }

  /**
   * Remove a referência de um objeto publicado. Isso faz com que ele fique
   * inacessível.
   * 
   * @param obj
   * @param force
   * @return <code>true</code> se o objeto não está mais publicado e
   *         <code>false</code> caso contrário
   * @throws NoSuchObjectException
   */
  public boolean unexportObject(Remote obj, boolean force)
      throws NoSuchObjectException {
    return UnicastRemoteObject.unexportObject(obj, force);
  }
}
