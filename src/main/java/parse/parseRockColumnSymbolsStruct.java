package parse;

/**
 * One rock word entry: the rock column (lithology) symbol, its colour and the words naming it.
 */
public class parseRockColumnSymbolsStruct
{
  public int    id      = -1;   // lithology symbol id
  public String sName   = "";   // symbol name
  public int    iRGB[]  = null; // {red, green, blue}
  public String sWords[] = null; // words or phrases naming the rock

  public void delete()
  {
    sName  = null;
    iRGB   = null;
    sWords = null;
  }
}
