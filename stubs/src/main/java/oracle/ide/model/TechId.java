// Stand-in for the IDE host (not the host itself): the id of a registered technology.
package oracle.ide.model;

/**
 * The id of a technology that a project can have in its scope; one per registered key.
 */
public class TechId {
  TechId() {
  }
}
