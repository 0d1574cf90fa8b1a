package rock.phi;

/**
 * Porosity types found in the remarks, one item per remark, with the depth range they cover
 * (least top, greatest base).
 */
public class phiListStruct
{
  public int    iCount     = 0;
  public phiStruct stItem[] = null;
  public double depthStart = 0.0;
  public double depthEnd   = 0.0;

  public void delete()
  {
    for (int i = 0; i < iCount; i++)
    {
      if (stItem[i] != null) stItem[i].delete();
      stItem[i] = null;
    }
    stItem = null;
    iCount = 0;
  }
}
