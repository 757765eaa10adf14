/*
 * Starts an embedded Jetty server that serves the webapp directory, then calls the
 * ConvertisseurJSON servlet over HTTP and compares each whole response body with the expected
 * JSON.
 */
package servlet;

import static org.junit.Assert.assertEquals;

import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Scanner;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;

public class ConvertisseurJSONTest
{
	@Test
	public void convertitLePremierCaractere() throws Exception
	{
		// Port 0 lets the system pick a free port, which getURI then reports.
		Server serveur = new Server(new InetSocketAddress("localhost", 0));
		serveur.setHandler(new WebAppContext("src/main/webapp", "/"));
		serveur.start();
		try
		{
			String base = serveur.getURI() + "ConvertisseurJSON?code=";
			// Only the first character, A (65), appears in the output.
			assertEquals("[{\"decimal\":\"65\",\"hexadecimal\":\"41\",\"octal\":\"0101\",\"hypertext\":\"#0x41\",\"binaire\":\"1000001B\"}]", lire(base + "AB"));
			// An empty code gives the error object.
			assertEquals("[{\"erreur\":\"?\"}]", lire(base));
		}
		finally
		{
			serveur.stop();
		}
	}

	private static String lire(String adresse) throws Exception
	{
		try (Scanner scanner = new Scanner(new URL(adresse).openStream(), "UTF-8"))
		{
			// The \A delimiter makes next() return the whole body as one token.
			return scanner.useDelimiter("\\A").next();
		}
	}
}
