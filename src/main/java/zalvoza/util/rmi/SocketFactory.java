package zalvoza.util.rmi;

import java.io.IOException;
import java.io.Serializable;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;

/**
 * Fábrica de sockets do RMI que guarda a porta local do último socket de
 * servidor criado, de modo que o vínculo a uma porta 0 informe a porta
 * escolhida.
 */
public class SocketFactory implements RMIClientSocketFactory,
  RMIServerSocketFactory, Serializable {

  /** Porta do último socket de servidor criado */
  private transient int localPort = -1;

  @Override
  public ServerSocket createServerSocket(int port) throws IOException {
    ServerSocket serverSocket = new ServerSocket(port);
    this.localPort = serverSocket.getLocalPort();
    return serverSocket;
  }

  @Override
  public Socket createSocket(String host, int port) throws IOException {
    return new Socket(host, port);
  }

  /**
   * @return a porta do último socket de servidor criado, ou -1
   */
  public int getLocalPort() {
    return this.localPort;
  }
}
