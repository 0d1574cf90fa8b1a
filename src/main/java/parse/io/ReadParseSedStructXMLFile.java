package parse.io;

/**
 * Reads the sedimentary structure thesaurus (sed_structures.xml):
 * &lt;structures&gt;&lt;structure id="" name="" abbrev=""&gt;&lt;word&gt;...&lt;/word&gt;...&lt;/structure&gt;...&lt;/structures&gt;
 */
public class ReadParseSedStructXMLFile extends ReadParseSymbolsXMLFile
{
  public ReadParseSedStructXMLFile(int iType) { super(iType, "structure"); }
}
