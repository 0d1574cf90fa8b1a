package parse;

/**
 * One symbol thesaurus entry (porosity type, fossil or sedimentary structure): the symbol it
 * stands for and the words or phrases naming it.
 */
public class parseSymbolsStruct
{
  public int    id      = -1;  // symbol id
  public String sName   = "";  // symbol name
  public String sAbbrev = "";  // symbol abbreviation
  public String sWords[] = null; // words or phrases naming the symbol

  public void delete()
  {
    sName   = null;
    sAbbrev = null;
    sWords  = null;
  }
}
