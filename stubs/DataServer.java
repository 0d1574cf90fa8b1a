/*
 * Stand-in for the data.example web server, which can't be had here. It serves the files of
 * stubs/web by request path, so http://data.example/software/gemini/data/ISC.xml is
 * stubs/web/software/gemini/data/ISC.xml. It also answers the KGS well search:
 * http://data.example/kgs/wells?search=TEXT returns, as CSV, the header and the rows of
 * stubs/web/kgs/data/wells.csv whose API or name contains TEXT (any case).
 * The program reaches it as its HTTP proxy:
 *   java stubs/DataServer.java PORT
 *   java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT -cp target/classes PSWave
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.List;

public class DataServer
{
  private static File fRoot = null;

  public static void main(String[] args) throws IOException
  {
    int iPort = (args.length > 0) ? Integer.parseInt(args[0]) : 8765;
    fRoot = new File(new File(DataServer.class.getProtectionDomain().getCodeSource()
                              .getLocation().getPath()).getParentFile(), "web");
    if (!fRoot.isDirectory()) fRoot = new File("stubs", "web");

    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", iPort), 0);
    server.createContext("/", DataServer::serve);
    server.createContext("/kgs/wells", DataServer::search);
    server.start();
    System.out.println("DataServer on 127.0.0.1:" + iPort + " serving " + fRoot);
  }

  private static void serve(HttpExchange ex) throws IOException
  {
    String sPath = ex.getRequestURI().getPath();
    File   f     = new File(fRoot, sPath);
    byte[] b     = null;
    int    iCode = 200;

    if (sPath.contains("..") || !f.isFile())
    {
      iCode = 404;
      b     = ("Not found: " + sPath).getBytes("UTF-8");
    }
    else b = Files.readAllBytes(f.toPath());

    ex.sendResponseHeaders(iCode, b.length);
    OutputStream out = ex.getResponseBody();
    out.write(b);
    out.close();
  }

  private static void search(HttpExchange ex) throws IOException
  {
    String sText = "";
    String sQuery = ex.getRequestURI().getRawQuery();
    StringBuilder sb = new StringBuilder();

    if (sQuery != null)
    {
      for (String s : sQuery.split("&"))
      {
        if (s.startsWith("search=")) sText = URLDecoder.decode(s.substring(7), "UTF-8");
      }
    }
    sText = sText.trim().toUpperCase();

    List<String> lines = Files.readAllLines(new File(fRoot, "kgs/data/wells.csv").toPath());
    for (int i = 0; i < lines.size(); i++)
    {
      String[] s = lines.get(i).toUpperCase().split(",");
      if ((i == 0) || (s.length > 1 && (s[0].contains(sText) || s[1].contains(sText))))
        sb.append(lines.get(i)).append("\n");
    }

    byte[] b = sb.toString().getBytes("UTF-8");
    ex.getResponseHeaders().set("Content-Type", "text/csv");
    ex.sendResponseHeaders(200, b.length);
    OutputStream out = ex.getResponseBody();
    out.write(b);
    out.close();
  }
}
