package parse;

/**
 * One colour thesaurus entry: the colour chart code and the words or phrases naming it.
 */
public class parseColorStruct
{
  public String sCode   = "";   // rock or soil colour chart code
  public String sWords[] = null; // words or phrases naming the colour

  public void delete()
  {
    sCode  = null;
    sWords = null;
  }
}
