/*
 * Contract-side operations, all void and callback-driven: label add, delete and update, contract
 * and invoice listing, charging log queries, validity checks and invoice file download. Results
 * arrive through MobilityRepository.OnResult or OnListResult, and the download through
 * FileLoadedCallback. Label, invoice-list and invoice-detail calls identify a contract by evco id
 * and pin; log and validity calls take a ContractItem list instead.
 */
package at.renrovia.mobilitydatasource.source;

import at.renrovia.mobilitydatasource.FileLoadedCallback;
import at.renrovia.mobilitydatasource.MobilityRepository;
import at.renrovia.mobilitydatasource.domain.ChargingDetailsItem;
import at.renrovia.mobilitydatasource.domain.ContractDataValidItem;
import at.renrovia.mobilitydatasource.domain.ContractItem;
import at.renrovia.mobilitydatasource.domain.ContractLabelItem;
import at.renrovia.mobilitydatasource.domain.InvoiceItem;

import java.util.List;

public interface ContractDataSource {

    void addContractLabel(String evcoId,
                          String pin,
                          String contractLabel,
                          MobilityRepository.OnResult<ContractLabelItem> onResult);

    void deleteContractLabel(String evcoId,
                             String pin,
                             String contractLabel,
                             MobilityRepository.OnResult<ContractLabelItem> onResult);

    /**
     * Takes a file name and a url, and reports through FileLoadedCallback rather than an OnResult.
     */
    void downloadInvoice(String fileName,
                         String fileUrl,
                         FileLoadedCallback onResult);

    /**
     * The only call that returns a list, through OnListResult, and it takes no contract identity
     * at all.
     */
    void getContracts(MobilityRepository.OnListResult<ContractItem> onResult);

    /**
     * Paged by int offset and limit, as are getInvoices, getLogDetail and getLogs; of these four
     * only getInvoices delivers InvoiceItem, the rest ChargingDetailsItem.
     */
    void getInvoiceDetail(String billNumber,
                          String evcoId,
                          String pin,
                          int offset,
                          int limit,
                          MobilityRepository.OnResult<ChargingDetailsItem> chargingDetailsItemMobilityResult);

    void getInvoices(String evcoId, String pin,
                     int offset,
                     int limit,
                     MobilityRepository.OnResult<InvoiceItem> onResult);

    void getLogDetail(List<ContractItem> contracts,
                      String evseId,
                      int offset,
                      int limit,
                      MobilityRepository.OnResult<ChargingDetailsItem> onResult);

    void getLogs(List<ContractItem> contracts,
                 String startingDate,
                 String endingDate, int offset,
                 int limit,
                 MobilityRepository.OnResult<ChargingDetailsItem> onResult);

    void isContractDataValid(List<ContractItem> contracts,
                             MobilityRepository.OnResult<ContractDataValidItem> onResult);

    /**
     * Takes both the old and the new label, whereas add and delete take a single label.
     */
    void updateContractLabel(String evcoId,
                             String pin,
                             String oldContractLabel,
                             String newContractLabel,
                             MobilityRepository.OnResult<ContractLabelItem> onResult);
}
