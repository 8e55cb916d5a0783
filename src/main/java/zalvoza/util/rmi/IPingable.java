package zalvoza.util.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Referência remota que responde a um ping e verifica se alcança outra.
 */
public interface IPingable extends Remote {

  /**
   * Responde ao ping.
   * 
   * @throws RemoteException
   *           caso a referência não esteja acessível
   */
  void ping() throws RemoteException;

  /**
   * Verifica se esta referência alcança a outra.
   * 
   * @param other
   *          a referência a alcançar
   * @return <code>true</code> se o ping na outra referência foi respondido
   * @throws RemoteException
   *           caso esta referência não esteja acessível
   */
  boolean canReach(IPingable other) throws RemoteException;
}
