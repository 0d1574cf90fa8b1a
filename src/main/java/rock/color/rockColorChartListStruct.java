package rock.color;

/**
 * The colours of one colour chart read from the reference XML.
 */
public class rockColorChartListStruct
{
  public int iCount = 0;
  public rockColorChartStruct stItem[] = null;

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
