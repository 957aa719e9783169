package rtx;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Stand-in for the RTX server SDK class of the same name; the RTX server itself is not rebuilt.
 * It holds only what RtxServiceImpl and RtxTest call. sendNotify hands the notice over TCP to
 * whatever listens at the server IP and port that were set, one "key=value" line per field in
 * UTF-8, and returns 0 only when the notice was delivered.
 */
public class RTXSvrApi {

	private String serverIP;

	private int serverPort;

	/**
	 * The SDK loads its native part here; the stand-in has none to load.
	 */
	public boolean Init() {
		return true;
	}

	public void UnInit() {
	}

	public void setServerIP(String serverIP) {
		this.serverIP = serverIP;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	/**
	 * The stand-in has no session service, so there is never a key.
	 */
	public String getSessionKey(String userName) {
		return null;
	}

	/**
	 * @return 0 when a listener at the server IP and port took the notice, 1 otherwise
	 */
	public int sendNotify(String receivers, String title, String msg, String type, String delayTime) {
		String notice = new StringBuffer("receivers=").append(receivers).append("\ntitle=").append(title)
				.append("\nmsg=").append(msg).append("\ntype=").append(type)
				.append("\ndelayTime=").append(delayTime).append("\n").toString();
		try {
			Socket socket = new Socket(serverIP, serverPort);
			try {
				OutputStream out = socket.getOutputStream();
				out.write(notice.getBytes("UTF-8"));
				out.flush();
			} finally {
				socket.close();
			}
			return 0;
		} catch (IOException e) {
			return 1;
		}
	}
}
