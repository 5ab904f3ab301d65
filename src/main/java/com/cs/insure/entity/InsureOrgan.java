/*
 * Models one insurance record for the app. It holds ids and names for the broker, insurer,
 * company, grid and group, premium and liability amounts, dates and counts, several categorized
 * attachment lists, and nested Organ, InsuranceProduct, product and correction objects. As a
 * Parcelable, a whole record with its nested objects can be passed between Android components. The
 * Parcel constructor and writeToParcel share one fixed field sequence that differs from the
 * declaration order and must be changed in both places at once. Identity rests on id alone: equals
 * and hashCode ignore every other field. Status values are the int constants declared at the top.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * app端保险信息实体类
 */
public class InsureOrgan implements Parcelable  {

    /**
     * Codes stored in the status field. getStatusEnd exposes the first of these codes without
     * needing an instance.
     */
    public static final int STATUS_END = 1;//已结束
    public static final int STATUS_ING = 2;//执行中
    public static final int STATUS_AWAIT = 3;//待审核

    /**
     * Unlike the status codes, these are not final, so each is a single class-wide value that any
     * assignment changes for every reader.
     */
    public static int INSURANCE_BROKERAGE = 2; //保险经纪公司
    public static int INSURANCE_COMPANY = 3; //保险公司

    private long id;
    private long broker_id; //经纪人id
    private String broker_name; //经纪人名称
    private long insurance_id; //保险公司
    private String insurance_company; //保险公司名称
    private String insurance_type; //险种
    /**
     * Money and limit amounts are floats, which keep about seven significant digits: 12345678.9 is
     * stored as 12345679, and that rounded value is what crosses the parcel.
     */
    private float insure_money; //保费
    private float main_insure_money; //主附险保费
    private float additional_insure_money; //附险保费
    private float add_up_liability_limit; //累计赔偿限额
    private float every_liability_limit; //每次事故赔偿限额
    private float person_avg_insurance; //人均保费
    private long insure_date; //保险日期
    private long start_date;//保险生效日
    private int duration;//投保期限
    private long done_at;//到期时间
    private long company_id;
    private String company_name;
    private long grid_id;
    private String grid_name;
    private long create_at;
    /**
     * The initializer only sets the starting status for a record built with the no-arg
     * constructor. A record rebuilt from a parcel takes whatever status was written.
     */
    private int status = STATUS_ING;
    private int insurance_population; //保险人数
    private int more_data_num; //补录数据次数
    private long created_people; //创建人id
    private String created_people_name; //创建人名
    private String apply_number;//投保单号
    private String apply_company_name; //投保单位名称
    private String insurance_number; //保险单号
    private String company_scale; //企业规模
    private String company_cate; //企业类别
    private long group_id; //团队id
    private String group_name; //团队名称
    private String salesman; //服务经理
    private String invoice_id;//结算服务费
    private int gup_service;//赔付服务
    private int apply_count;//投保人数
    private String status_name;//保险状态

    private String type_name;//结算方式
    /**
     * The id strings sit beside the resolved lists insureAttachment and correctAttachment. The
     * setters are independent, so setting one does not update the other.
     */
    private String insure_attachment_ids;//保单id
    private String correct_attachment_ids;//批改id

    /**
     * Any List field here may be null: the no-arg constructor leaves them unset, and a null list
     * written with writeTypedList comes back null rather than empty, so callers that iterate must
     * check first.
     */
    private List<AttachMent> insureAttachment;//保单
    private List<AttachMent> correctAttachment;//批改


    private List<MainAdditionalProducts> main_products;//主险信息

    private List<MainAdditionalProducts> additional_products;//附加险信息
    private List<CompanyInsuranceCorrect> company_insurance_correct;//批改

    private List<AttachMent> fullAttachment;//全员
    private List<AttachMent> socialAttachment;//社保
    private List<AttachMent> businessAttachment;//营业执照
    private List<AttachMent> sealAttachment;//印章
    private List<AttachMent> peopleAttachment;//人员名单
    private List<AttachMent> otherAttachment;//其他
    private List<AttachMent> invoiceAttachment;//发票

    private InsuranceProduct insuranceProduct;//保险产品

    private String practitioners;//执业人员
    private String third_party;//第三方来源

    /**
     * Nested Parcelables are written with writeParcelable, which records the concrete class name
     * so that readParcelable can rebuild the object; a null reference round-trips as null.
     */
    private Organ applyCompany;//投保单位
    private Organ company;//保险公司


    /**
     * Every list and nested object starts null, numbers start at zero, and status starts at
     * STATUS_ING.
     */
    public InsureOrgan() {
    }

    /**
     * Reads the fields in the exact sequence writeToParcel writes them. The parcel stores no field
     * names, so position is the only link between a write and its read.
     */
    protected InsureOrgan(Parcel in) {
        id = in.readLong();
        broker_id = in.readLong();
        broker_name = in.readString();
        insurance_id = in.readLong();
        insurance_company = in.readString();
        insurance_type = in.readString();
        insure_money = in.readFloat();
        main_insure_money = in.readFloat();
        additional_insure_money = in.readFloat();
        add_up_liability_limit = in.readFloat();
        every_liability_limit = in.readFloat();
        person_avg_insurance = in.readFloat();
        insure_date = in.readLong();
        start_date = in.readLong();
        duration = in.readInt();
        done_at = in.readLong();
        company_id = in.readLong();
        company_name = in.readString();
        grid_id = in.readLong();
        grid_name = in.readString();
        create_at = in.readLong();
        // The parcelled status replaces the STATUS_ING default, so a rebuilt record keeps the
        // sender's status.
        status = in.readInt();
        insurance_population = in.readInt();
        more_data_num = in.readInt();
        created_people = in.readLong();
        created_people_name = in.readString();
        apply_number = in.readString();
        apply_company_name = in.readString();
        insurance_number = in.readString();
        company_scale = in.readString();
        company_cate = in.readString();
        group_id = in.readLong();
        group_name = in.readString();
        salesman = in.readString();
        invoice_id = in.readString();
        insure_attachment_ids = in.readString();
        correct_attachment_ids = in.readString();
        // Typed lists are rebuilt with each element type's CREATOR. Using a CREATOR for a
        // different type would read the bytes with the wrong layout and misalign everything after
        // it.
        insureAttachment = in.createTypedArrayList(AttachMent.CREATOR);
        correctAttachment = in.createTypedArrayList(AttachMent.CREATOR);
        // Passing Organ's class loader lets readParcelable resolve the class name stored by
        // writeParcelable.
        applyCompany = in.readParcelable(Organ.class.getClassLoader());
        company = in.readParcelable(Organ.class.getClassLoader());
        main_products = in.createTypedArrayList(MainAdditionalProducts.CREATOR);
        additional_products = in.createTypedArrayList(MainAdditionalProducts.CREATOR);
        company_insurance_correct = in.createTypedArrayList(CompanyInsuranceCorrect.CREATOR);
        // businessAttachment is read before fullAttachment, even though it is declared after it,
        // because that is the order writeToParcel uses.
        businessAttachment = in.createTypedArrayList(AttachMent.CREATOR);
        fullAttachment = in.createTypedArrayList(AttachMent.CREATOR);
        socialAttachment = in.createTypedArrayList(AttachMent.CREATOR);
        sealAttachment = in.createTypedArrayList(AttachMent.CREATOR);
        peopleAttachment = in.createTypedArrayList(AttachMent.CREATOR);
        otherAttachment = in.createTypedArrayList(AttachMent.CREATOR);
        invoiceAttachment = in.createTypedArrayList(AttachMent.CREATOR);
        insuranceProduct = in.readParcelable(InsuranceProduct.class.getClassLoader());
        practitioners = in.readString();
        third_party = in.readString();
        // These last four fields sit at the end of the sequence in both methods. Adding new fields
        // after them, in both places, keeps every earlier position unchanged.
        type_name = in.readString();
        status_name = in.readString();
        apply_count = in.readInt();
        gup_service = in.readInt();
    }

    /**
     * Android calls createFromParcel on the receiving side, which delegates to the Parcel
     * constructor. newArray only allocates an array of nulls.
     */
    public static final Creator<InsureOrgan> CREATOR = new Creator<InsureOrgan>() {
        @Override
        public InsureOrgan createFromParcel(Parcel in) {
            return new InsureOrgan(in);
        }

        @Override
        public InsureOrgan[] newArray(int size) {
            return new InsureOrgan[size];
        }
    };

    public String getInsure_attachment_ids() {
        return insure_attachment_ids;
    }

    public void setInsure_attachment_ids(String insure_attachment_ids) {
        this.insure_attachment_ids = insure_attachment_ids;
    }

    public String getCorrect_attachment_ids() {
        return correct_attachment_ids;
    }

    public void setCorrect_attachment_ids(String correct_attachment_ids) {
        this.correct_attachment_ids = correct_attachment_ids;
    }

    /**
     * Getters return the stored reference itself, so changing a returned list changes this
     * record's contents.
     */
    public List<AttachMent> getInsureAttachment() {
        return insureAttachment;
    }

    public void setInsureAttachment(List<AttachMent> insureAttachment) {
        this.insureAttachment = insureAttachment;
    }

    public List<AttachMent> getCorrectAttachment() {
        return correctAttachment;
    }

    public void setCorrectAttachment(List<AttachMent> correctAttachment) {
        this.correctAttachment = correctAttachment;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public long getCreated_people() {
        return created_people;
    }

    public void setCreated_people(long created_people) {
        this.created_people = created_people;
    }

    public String getCreated_people_name() {
        return created_people_name;
    }

    public void setCreated_people_name(String created_people_name) {
        this.created_people_name = created_people_name;
    }

    public String getPractitioners() {
        return practitioners;
    }

    public void setPractitioners(String practitioners) {
        this.practitioners = practitioners;
    }

    public String getThird_party() {
        return third_party;
    }

    public void setThird_party(String third_party) {
        this.third_party = third_party;
    }

    public Organ getApplyCompany() {
        return applyCompany;
    }

    public void setApplyCompany(Organ applyCompany) {
        this.applyCompany = applyCompany;
    }

    public Organ getCompany() {
        return company;
    }

    public void setCompany(Organ company) {
        this.company = company;
    }

    public List<AttachMent> getBusinessAttachment() {
        return businessAttachment;
    }

    public void setBusinessAttachment(List<AttachMent> businessAttachment) {
        this.businessAttachment = businessAttachment;
    }

    public List<AttachMent> getFullAttachment() {
        return fullAttachment;
    }

    public void setFullAttachment(List<AttachMent> fullAttachment) {
        this.fullAttachment = fullAttachment;
    }

    public List<AttachMent> getSocialAttachment() {
        return socialAttachment;
    }

    public void setSocialAttachment(List<AttachMent> socialAttachment) {
        this.socialAttachment = socialAttachment;
    }

    public List<AttachMent> getSealAttachment() {
        return sealAttachment;
    }

    public void setSealAttachment(List<AttachMent> sealAttachment) {
        this.sealAttachment = sealAttachment;
    }

    public List<CompanyInsuranceCorrect> getCompany_insurance_correct() {
        return company_insurance_correct;
    }

    public void setCompany_insurance_correct(List<CompanyInsuranceCorrect> company_insurance_correct) {
        this.company_insurance_correct = company_insurance_correct;
    }

    public List<AttachMent> getPeopleAttachment() {
        return peopleAttachment;
    }

    public void setPeopleAttachment(List<AttachMent> peopleAttachment) {
        this.peopleAttachment = peopleAttachment;
    }

    public List<AttachMent> getOtherAttachment() {
        return otherAttachment;
    }

    public void setOtherAttachment(List<AttachMent> otherAttachment) {
        this.otherAttachment = otherAttachment;
    }

    public InsuranceProduct getInsuranceProduct() {
        return insuranceProduct;
    }

    public void setInsuranceProduct(InsuranceProduct insuranceProduct) {
        this.insuranceProduct = insuranceProduct;
    }

    public int getInsurance_population() {
        return insurance_population;
    }

    public void setInsurance_population(int insurance_population) {
        this.insurance_population = insurance_population;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int; nothing here checks it against the three status constants.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(long broker_id) {
        this.broker_id = broker_id;
    }

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public long getInsurance_id() {
        return insurance_id;
    }

    public void setInsurance_id(long insurance_id) {
        this.insurance_id = insurance_id;
    }

    public String getInsurance_company() {
        return insurance_company;
    }

    public void setInsurance_company(String insurance_company) {
        this.insurance_company = insurance_company;
    }

    public String getInsurance_type() {
        return insurance_type;
    }

    public void setInsurance_type(String insurance_type) {
        this.insurance_type = insurance_type;
    }

    public float getInsure_money() {
        return insure_money;
    }

    public void setInsure_money(float insure_money) {
        this.insure_money = insure_money;
    }

    public float getAdd_up_liability_limit() {
        return add_up_liability_limit;
    }

    public void setAdd_up_liability_limit(float add_up_liability_limit) {
        this.add_up_liability_limit = add_up_liability_limit;
    }

    public float getEvery_liability_limit() {
        return every_liability_limit;
    }

    public void setEvery_liability_limit(float every_liability_limit) {
        this.every_liability_limit = every_liability_limit;
    }

    public float getPerson_avg_insurance() {
        return person_avg_insurance;
    }

    public void setInsure_date(long insure_date) {
        this.insure_date = insure_date;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public void setDone_at(long done_at) {
        this.done_at = done_at;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public long getGrid_id() {
        return grid_id;
    }

    public void setGrid_id(long grid_id) {
        this.grid_id = grid_id;
    }

    public String getGrid_name() {
        return grid_name;
    }

    public long getInsure_date() {
        return insure_date;
    }

    public long getStart_date() {
        return start_date;
    }

    public long getDone_at() {
        return done_at;
    }

    public void setGrid_name(String grid_name) {
        this.grid_name = grid_name;
    }

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public void setPerson_avg_insurance(float person_avg_insurance) {
        this.person_avg_insurance = person_avg_insurance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getCompany_id() {
        return company_id;
    }

    public int getMore_data_num() {
        return more_data_num;
    }

    public void setMore_data_num(int more_data_num) {
        this.more_data_num = more_data_num;
    }

    public String getApply_number() {
        return apply_number;
    }

    public void setApply_number(String apply_number) {
        this.apply_number = apply_number;
    }

    public String getApply_company_name() {
        return apply_company_name;
    }

    public void setApply_company_name(String apply_company_name) {
        this.apply_company_name = apply_company_name;
    }

    public String getInsurance_number() {
        return insurance_number;
    }

    public void setInsurance_number(String insurance_number) {
        this.insurance_number = insurance_number;
    }

    public String getCompany_scale() {
        return company_scale;
    }

    public void setCompany_scale(String company_scale) {
        this.company_scale = company_scale;
    }

    public String getCompany_cate() {
        return company_cate;
    }

    public void setCompany_cate(String company_cate) {
        this.company_cate = company_cate;
    }

    public float getMain_insure_money() {
        return main_insure_money;
    }

    public void setMain_insure_money(float main_insure_money) {
        this.main_insure_money = main_insure_money;
    }

    public float getAdditional_insure_money() {
        return additional_insure_money;
    }

    public void setAdditional_insure_money(float additional_insure_money) {
        this.additional_insure_money = additional_insure_money;
    }

    public List<AttachMent> getInvoiceAttachment() {
        return invoiceAttachment;
    }

    public void setInvoiceAttachment(List<AttachMent> invoiceAttachment) {
        this.invoiceAttachment = invoiceAttachment;
    }

    public List<MainAdditionalProducts> getMain_products() {
        return main_products;
    }

    public void setMain_products(List<MainAdditionalProducts> main_products) {
        this.main_products = main_products;
    }

    public List<MainAdditionalProducts> getAdditional_products() {
        return additional_products;
    }

    public void setAdditional_products(List<MainAdditionalProducts> additional_products) {
        this.additional_products = additional_products;
    }

    public long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    /**
     * Returns STATUS_END, which is 1, without needing an instance.
     */
    public static int getStatusEnd() {
        return STATUS_END;
    }

    public int getGup_service() {
        return gup_service;
    }

    public void setGup_service(int gup_service) {
        this.gup_service = gup_service;
    }

    public int getApply_count() {
        return apply_count;
    }

    public void setApply_count(int apply_count) {
        this.apply_count = apply_count;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument is never equal. Otherwise only the ids are compared, so two records with
        // id 42 are equal even if status, amounts and every other field differ.
        if (obj == null) return false;

        InsureOrgan insureOrgan = (InsureOrgan) obj;

        return id == insureOrgan.getId();
    }

    /**
     * Folds the 64-bit id into an int by XORing its high and low halves. For id 0x100000005 the
     * high half is 1, 0x100000005 ^ 1 is 0x100000004, and the int cast keeps 4.
     */
    @Override
    public int hashCode() {
        // Based on id alone, matching equals.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public int describeContents() {
        // Zero: this parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence is the contract with the Parcel constructor. Each line pairs with
        // the read at the same position there, and a mismatch makes every later read take bytes
        // meant for another field, for example a float read where a long was written.
        dest.writeLong(id);
        dest.writeLong(broker_id);
        dest.writeString(broker_name);
        dest.writeLong(insurance_id);
        dest.writeString(insurance_company);
        dest.writeString(insurance_type);
        dest.writeFloat(insure_money);
        dest.writeFloat(main_insure_money);
        dest.writeFloat(additional_insure_money);
        dest.writeFloat(add_up_liability_limit);
        dest.writeFloat(every_liability_limit);
        dest.writeFloat(person_avg_insurance);
        dest.writeLong(insure_date);
        dest.writeLong(start_date);
        dest.writeInt(duration);
        dest.writeLong(done_at);
        dest.writeLong(company_id);
        dest.writeString(company_name);
        dest.writeLong(grid_id);
        dest.writeString(grid_name);
        dest.writeLong(create_at);
        // Written as a plain int, so any value survives the round trip, including one outside the
        // three status constants.
        dest.writeInt(status);
        dest.writeInt(insurance_population);
        dest.writeInt(more_data_num);
        dest.writeLong(created_people);
        dest.writeString(created_people_name);
        dest.writeString(apply_number);
        dest.writeString(apply_company_name);
        dest.writeString(insurance_number);
        dest.writeString(company_scale);
        dest.writeString(company_cate);
        dest.writeLong(group_id);
        dest.writeString(group_name);
        dest.writeString(salesman);
        dest.writeString(invoice_id);
        dest.writeString(insure_attachment_ids);
        dest.writeString(correct_attachment_ids);
        dest.writeTypedList(insureAttachment);
        dest.writeTypedList(correctAttachment);
        // The same flags are passed on to the nested objects, so they see the same write context
        // as this record.
        dest.writeParcelable(applyCompany, flags);
        dest.writeParcelable(company, flags);
        dest.writeTypedList(main_products);
        dest.writeTypedList(additional_products);
        dest.writeTypedList(company_insurance_correct);
        // businessAttachment is written before fullAttachment; this order, not the declaration
        // order, is what the Parcel constructor mirrors.
        dest.writeTypedList(businessAttachment);
        dest.writeTypedList(fullAttachment);
        dest.writeTypedList(socialAttachment);
        dest.writeTypedList(sealAttachment);
        dest.writeTypedList(peopleAttachment);
        dest.writeTypedList(otherAttachment);
        dest.writeTypedList(invoiceAttachment);
        // Nests a full InsuranceProduct, including its own attachment list, so that type's parcel
        // layout becomes part of this one and any change to it affects this record's parcel too.
        dest.writeParcelable(insuranceProduct, flags);
        dest.writeString(practitioners);
        dest.writeString(third_party);
        dest.writeString(type_name);
        dest.writeString(status_name);
        dest.writeInt(apply_count);
        dest.writeInt(gup_service);
    }
}
