/*
 * Holds one sponsorship contract record: name, gender, sponsorId, a numeric category, start date,
 * contract duration, contract id, status, the athlete value at the time of the contract, a picture
 * string and a list of terms. It has a no-argument constructor and a plain getter and setter for
 * each field. Dates, duration and the athlete value are kept as strings, and nothing here parses
 * or checks them.
 */
package in.co.caltazo.caltazo.Valuation.AthleteSide;

import java.util.List;

public class SponsorshipContractModel {
    public String name, gender, sponsorId;
    public int category;
    public String startDate, contractDuration;
    public String contractId, status;
    public String athleteValueAtTimeOfContract, profilePic;
    /**
     * Stays null until setTerms is called. getTerms returns the stored list itself, so every
     * caller shares it and can change it.
     */
    public List<String> terms;

    public SponsorshipContractModel() {
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getSponsorId() {
        return sponsorId;
    }

    public int getCategory() {
        return category;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getContractDuration() {
        return contractDuration;
    }

    public String getContractId() {
        return contractId;
    }

    public String getStatus() {
        return status;
    }

    public String getAthleteValueAtTimeOfContract() {
        return athleteValueAtTimeOfContract;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public List<String> getTerms() {
        return terms;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setSponsorId(String sponsorId) {
        this.sponsorId = sponsorId;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setContractDuration(String contractDuration) {
        this.contractDuration = contractDuration;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAthleteValueAtTimeOfContract(String athleteValueAtTimeOfContract) {
        this.athleteValueAtTimeOfContract = athleteValueAtTimeOfContract;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setTerms(List<String> terms) {
        this.terms = terms;
    }
}
