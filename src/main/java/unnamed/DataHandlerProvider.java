package unnamed;

public interface DataHandlerProvider {
 DataHandler getDataHandler();
}
