package zalvoza.util.rmi;

import java.rmi.RemoteException;

/**
 * Objeto remoto publicado por uma {@link PortReference} para que ela possa ser
 * alcançada.
 */
public class Pingable implements IPingable {

  @Override
  public void ping() {
  }

  @Override
  public boolean canReach(IPingable other) {
    try {
      other.ping();
      return true;
    }
    catch (RemoteException e) {
      return false;
    }
  }
}
