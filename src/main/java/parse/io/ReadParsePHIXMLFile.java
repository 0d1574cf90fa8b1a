package parse.io;

/**
 * Reads the porosity type thesaurus (porosity.xml):
 * &lt;porosity&gt;&lt;type id="" name="" abbrev=""&gt;&lt;word&gt;...&lt;/word&gt;...&lt;/type&gt;...&lt;/porosity&gt;
 */
public class ReadParsePHIXMLFile extends ReadParseSymbolsXMLFile
{
  public ReadParsePHIXMLFile(int iType) { super(iType, "type"); }
}
