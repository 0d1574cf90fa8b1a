package horizon.regions;

/**
 * List of other region tops; eventStartFrame holds one and only deletes it.
 */
public class regionsListStruct
{
  public int iCount = 0;

  public void delete() { iCount = 0; }
}
