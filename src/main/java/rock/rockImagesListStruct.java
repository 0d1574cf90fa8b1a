package rock;

/**
 * List of core images of a well; eventStartFrame only deletes it.
 */
public class rockImagesListStruct
{
  public int iCount = 0;

  public void delete()
  {
    iCount = 0;
  }
}
