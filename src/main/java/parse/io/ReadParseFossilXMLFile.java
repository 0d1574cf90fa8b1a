package parse.io;

/**
 * Reads the fossil thesaurus (fossils_th.xml):
 * &lt;fossils&gt;&lt;fossil id="" name="" abbrev=""&gt;&lt;word&gt;...&lt;/word&gt;...&lt;/fossil&gt;...&lt;/fossils&gt;
 */
public class ReadParseFossilXMLFile extends ReadParseSymbolsXMLFile
{
  public ReadParseFossilXMLFile(int iType) { super(iType, "fossil"); }
}
