package atg.repository.search.testing;

import atg.nucleus.GenericService;

import java.util.Map;

/**
 * The component holds a collection objects which contains the property name
 * as the key and a map of mapping attribute as the value for a given
 * item descriptor. The property name can be simple or nested (representing
 * a repository property path in Dot(.) notation).
 */

public class SearchTestingUIPropertyMapping extends GenericService {
  //---------------------------------------------------------------------------
  /** class version string */
  public static String CLASS_VERSION = 
    "$Id: //product/DAF/version/10.0.3/Search/common/src/classes/atg/repository/search/testing/SearchTestingUIPropertyMapping.java#2 $$Change: 651448 $";
  
  /**
   *  This property holds objects which contains
   * the property name as the key and a map of mapping attribute
   * as the value for a given item descriptor. The property name can be
   * simple or nested (representing a repository property path in Dot(.) notation).
   */
  private Map mPropertyMapping;
  //---------------------------------------------------------------------------
  /**
   * This property gets the object which contains property mapping.
   * @return mapping data for the property
   */
  public Map getPropertyMapping() {
    // Returns the stored map itself, so changes made by the caller affect this component. Keys may
    // be dotted property paths, not just simple names.
    return mPropertyMapping;
  }
    
  //---------------------------------------------------------------------------
  /**
   * This method should be used to set a map containing mapping information
   * for the property.
   * @param pPropertyMapping the propertyMapping to set.
   */
  public void setPropertyMapping(Map pPropertyMapping) {
    // The map is kept by reference without validation. Null is accepted and is returned as is by
    // the getter.
    mPropertyMapping = pPropertyMapping;
  }
}
