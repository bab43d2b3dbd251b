package cn.fenvinor.toolbox;

// The toolbox app's service (cn.fenvinor.toolbox/.service.ReceiverService): settings by type name.
interface IToolBoxService {
    int setConfig(String type, String value);
    String getConfig(String type);
}
