package checkauto.camera.com;

import java.io.Serializable;

/**
 * Stand-in for the card-camera SDK (not part of the app): what the card camera read off a
 * business card, returned under the "data" extra.
 */
public class RecogBean implements Serializable {
    private String enHancementPath;
    private String name;
    private String position;
    private String tel;
    private String company;
    private String email;
    private String address;

    public String getEnHancementPath() {
        return enHancementPath;
    }

    public void setEnHancementPath(String enHancementPath) {
        this.enHancementPath = enHancementPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
