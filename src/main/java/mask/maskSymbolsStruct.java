package mask;

/**
 * One mask symbol (porosity type, fossil or sedimentary structure): id, name, abbreviation,
 * parent symbol id (-1 none) and level in the symbol hierarchy.
 */
public class maskSymbolsStruct
{
  public int    id      = -1;
  public String sName   = "";
  public String sAbbrev = "";
  public int    iParent = -1;
  public int    iLevel  = 0;

  public void delete()
  {
    sName   = null;
    sAbbrev = null;
  }
}
