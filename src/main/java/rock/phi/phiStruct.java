package rock.phi;

/**
 * The porosity types a remark names, in the order named: symbol id, name and abbreviation of each.
 */
public class phiStruct
{
  public double depthStart = 0.0;
  public double depthEnd   = 0.0;
  public int    iTotal     = 0;    // number found
  public int    iSymbol[]  = null; // symbol ids
  public String sName[]    = null; // symbol names
  public String sAbbrev[]  = null; // symbol abbreviations

  public void delete()
  {
    iSymbol = null;
    sName   = null;
    sAbbrev = null;
    iTotal  = 0;
  }
}
