package parse;

/**
 * One texture thesaurus entry: the words naming it, the lithology symbol it belongs to and its
 * mineral make-up; setRhomaaUmaa fills the make-up-weighted rhomaa and umaa.
 */
public class parseTextureStruct
{
  public String sName     = "";    // texture name
  public String sWords[]  = null;  // words or phrases naming the texture
  public int    iSymbol   = -1;    // lithology symbol id
  public String sMinerals[] = null; // minerals of the make-up
  public double dPercent[]  = null; // percent of each mineral
  public double dRhomaa   = -999.25;
  public double dUmaa     = -999.25;

  public void delete()
  {
    sName     = null;
    sWords    = null;
    sMinerals = null;
    dPercent  = null;
  }
}
