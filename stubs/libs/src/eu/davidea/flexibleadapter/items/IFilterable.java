// Stand-in for the FlexibleAdapter library (eu.davidea:flexible-adapter 5.0.0-b8 API), written for this app.
package eu.davidea.flexibleadapter.items;

/**
 * An item that tells whether it matches a search text.
 */
public interface IFilterable {

    boolean filter(String constraint);
}
