package horizon.env;

/**
 * One depositional environment: an id, its name and the group it belongs to
 * (e.g. "Marine", "Transitional", "Continental").
 */
public class envStruct
{
  public int    id     = -1;
  public String sName  = "";
  public String sGroup = "";

  public void delete()
  {
    sName  = null;
    sGroup = null;
  }
}
