package horizon.bio;

/**
 * One fossil species: the fossil-thesaurus entry it belongs to and the age range of its
 * first (oldest) and last (youngest) ICS unit.
 */
public class bioStratStruct
{
  public String sName   = "";    // species name
  public String sFossil = "";    // fossil thesaurus entry it belongs to
  public int    iFossil = -1;    // that entry's fossil symbol id (-1 none)
  public String sFrom   = "";    // first (oldest) ICS unit
  public String sTo     = "";    // last (youngest) ICS unit
  public double dAgeStart = 0.0; // base age of sFrom, Ma (0 unknown)
  public double dAgeEnd   = 0.0; // top age of sTo, Ma (0 unknown)

  public void delete()
  {
    sName   = null;
    sFossil = null;
    sFrom   = null;
    sTo     = null;
  }
}
