package rock.fossil;

/**
 * The fossils a remark names, in the order named: symbol id, name and abbreviation of each, and
 * for a species listed in the bio-stratigraphic tables the species and its age range (Ma).
 */
public class fossilStruct
{
  public double depthStart = 0.0;
  public double depthEnd   = 0.0;
  public int    iTotal     = 0;    // number found
  public int    iSymbol[]  = null; // symbol ids
  public String sName[]    = null; // symbol names
  public String sAbbrev[]  = null; // symbol abbreviations
  public String sSpecies[] = null; // species named, "" for none
  public double dAgeStart[] = null; // oldest age, Ma (0 unknown)
  public double dAgeEnd[]   = null; // youngest age, Ma (0 unknown)

  public void delete()
  {
    iSymbol   = null;
    sName     = null;
    sAbbrev   = null;
    sSpecies  = null;
    dAgeStart = null;
    dAgeEnd   = null;
    iTotal    = 0;
  }
}
