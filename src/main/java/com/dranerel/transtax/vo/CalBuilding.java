/*
 * Computes one seller's capital-gains tax from the prices, costs and dates given to the
 * constructor. doCal derives the gain, the long-holding deduction, the tax base, the rate, the
 * progressive deduction, the tax and the local tax into the d fields. It then formats them into
 * the sVal strings, which pair with the sName labels. doCal halves the d2–d4 amounts in place for
 * two owners, so each further call halves them again.
 */
package com.dranerel.transtax.vo;

import com.dranerel.transtax.Utils;

import java.text.DecimalFormat;
import java.text.ParseException;

public class CalBuilding
{
	public String kindObject ="토지";
	public String sellDate ="";
	public String buyDate ="";
	
	public double orgSellPrice =0; //양도가액
	public double orgSellCost =0; // 양도시 필요경비
	
	public double orgBuyPrice =0; // 취득가액
	public double orgBuyCost =0; // 취득시 필요경비
	public double d2SellPrice =0; //양도가액
	public double d3BuyPrice =0; // 취득가액
	public double d4TotalCost =0; //  필요경비
	public double d5SellDiff =0; //  양도차익		
	public double d6SpecialRemove =0; //  장기보유특별공제
	public double d6SpecialRemoveRate = 0; // 공제율
	
	public double d7Income =0; // 양도소득금액	
	public double d8Remove250 =0; // 양도소득 기본공제
		
	public double d9TaxStandard =0; // 과세표준
	public double d10TaxRate =0; // 세율
	public double d101NujinGongje =0; // 누진공제
	public double d11ResultTax =0; // 산출세액 
	
	public double d12JiKyoTax =0; // 지방소득세
	public double d13TotalSum =0; // 세금합계 = 산출세액 + 지방소득세
	public double d14NetIncome =0; // 실수익			
	
	public String sName1 ="조건";
	public String sName2 ="양도가액";
	public String sName3 ="취득가액";
	public String sName4 ="필요경비";
	public String sName5 ="양도차익";
	public String sName6 ="장기보유특별공제";
	public String sName61 ="공제율";
	public String sName7 ="양도소득금액";
	public String sName8 ="기본공제액";
	public String sName9 ="과세표준";
	
	public String  sName10 ="세율";
	public String sName101 ="누진공제";
	public String sName11 ="산출세액";
	public String sName12 ="지방소득세";
	public String sName13 ="세금합계";
	public String  sName14 ="손익";
	
	public String sVal1 ="";
	public String sVal2 ="";
	public String sVal3 ="";
	public String sVal4 ="";
	public String sVal5 ="";
	public String sVal6 ="";	
	public String sVal61 ="";
	
	public String sVal7 ="";
	public String sVal8 ="";
	public String sVal9 ="";	
	public String sVal10 ="";
	public String sVal101 ="";
	public String sVal11 ="";
	public String sVal12 ="";
	public String sVal13 ="";
	public String sVal14 ="";
	public int ownerQty =1; // 보유자 수
	public boolean bRemove250 ;
	
	public CalBuilding()
	{
		
	}
	
	
	/**
	 * The org fields keep the amounts as entered, and d2/d3 start as copies that doCal may halve.
	 * d4 is the sum of the sale and purchase costs.
	 */
	public CalBuilding(String kind, String sellDate, double sellprice, double sellCost, String buyDate, double buyprice, double buyCost, int holdQty, boolean remove250)
	{
		kindObject  = kind;
		orgSellPrice =sellprice ;
		orgSellCost  =sellCost ; 
		
		orgBuyPrice = buyprice;
		orgBuyCost   = buyCost ;
		
		this.sellDate  = sellDate ;
		d2SellPrice =sellprice ;
		
		this.buyDate  = buyDate ;
		d3BuyPrice =buyprice ;
		
		d4TotalCost = sellCost + buyCost;
		ownerQty = holdQty;
		bRemove250 = remove250;
	}
	
	/**
	 * 양도소득세 계산한다
	 * @throws ParseException
	 */
	public String doCal() throws ParseException
	{
		
		// Holding days are the day difference reduced by the count that Utils.getYundalCount
		// returns.
		long lHoldat = Utils.getDifferDays(buyDate, sellDate); // 보유일
		long lYundal = Utils.getYundalCount(buyDate, sellDate); // 윤달 수
		
		lHoldat = lHoldat - lYundal;
		// 보유일 확인. 양도일==취득일 이거나 양도일< 취득일 이면 계산안된다
		if (lHoldat<=0) 	return  "취득일 양도일 날짜를 확인하세요";
				
		
		// Fractional years, e.g. 730 days gives 2.0 years. The deduction and rate tables compare
		// against these year boundaries.
		double dHoldYear = lHoldat / 365.0;
		
		// 공동명의면 1인분으로 나눈다
		if (ownerQty == 2)
		{
			d2SellPrice /= 2d;
			d3BuyPrice /= 2d;
			d4TotalCost /= 2d;
		}
		
		// 기본공제 250만원
		if (bRemove250 ) d8Remove250= 2500000;
		
		// 1. 양도차익 계산
		d5SellDiff = d2SellPrice - d3BuyPrice - d4TotalCost;
				
		
		// 2. 장기보유특별공제 + 이율 계산
		d6SpecialRemoveRate = getSpecialDeduction30in15Year( dHoldYear );
		
		// For example, a gain of 100,000,000 held 10 years gets rate 0.20. That gives a 20,000,000
		// deduction, an income of 80,000,000 and, with the 2,500,000 basic deduction, a base of
		// 77,500,000.
		d6SpecialRemove   = d5SellDiff * d6SpecialRemoveRate;		
						
		d7Income = d5SellDiff - d6SpecialRemove;
				
		d9TaxStandard = d7Income -d8Remove250;
		
		// 양도차익이 없을때 과세표준은 0 이므로 과세될것이 없다
		// 손해본 경우 과세되지 않음, 보전이 안됨. 기본공제보다 작은 소득도 과세표준은 0
		if (d5SellDiff <=0 || d9TaxStandard < 0)  d9TaxStandard = 0;
		
		// Continuing the example at 2+ years, a base of 77,500,000 gets 0.24 minus 5,220,000. That
		// gives 13,380,000 tax, 1,338,000 local tax and a total of 14,718,000.
		d10TaxRate  = getTaxRate(d9TaxStandard, kindObject, dHoldYear);
		
		// 보유 2년 미만이면 누진공제 없다.
		if (dHoldYear <2) d101NujinGongje = 0; 
		else
		d101NujinGongje= getTaxRateNextRemove ( d9TaxStandard);
		
		d11ResultTax  = d9TaxStandard * d10TaxRate - d101NujinGongje;  
		
		d12JiKyoTax = d11ResultTax * 0.1;
		
		// 산출세액 + 지방소득세 10%
		d13TotalSum = d11ResultTax +  d12JiKyoTax  ;
		
		// On a loss the base is forced to 0, but d5 stays negative, so the net result shows the
		// negative gain.
		d14NetIncome = d5SellDiff - d13TotalSum;
				
		
		// "#,###" groups thousands and drops fractions, rounding with DecimalFormat's default
		// half-even mode.
		DecimalFormat df = new DecimalFormat("#,###");
		if (ownerQty ==1) sVal1 = "단독명의 양도세";
		else   sVal1 = "공동명의 중 1인분 양도세";
		
		sVal2 = df.format(d2SellPrice) 	+ "원";
		sVal3 = df.format(d3BuyPrice)  		+ "원";
		sVal4 = df.format(d4TotalCost) 		+ "원";
		sVal5 = df.format(d5SellDiff)   		+ "원";
		sVal6 = df.format(d6SpecialRemove)   +"원"	;	
		sVal61= String.format("%.1f", dHoldYear) +"년보유,"+    String.format("%.1f", d6SpecialRemoveRate*100) +"%";
		sVal7 = df.format(d7Income)+"원";
		sVal8 = df.format(d8Remove250)+"원";
		sVal9 = df.format(d9TaxStandard)	+"원";
		
		sVal10 = String.format("%.1f",   d10TaxRate*100)+"%";
		sVal101 = "(-) "+df.format(d101NujinGongje)+"원";
		sVal11 = df.format(d11ResultTax)+"원";
		sVal12 = df.format(d12JiKyoTax)+"원";
		sVal13 = df.format(d13TotalSum)+"원";
		sVal14 = df.format(d14NetIncome)+"원";
		
		// An empty string means success. The only other result is the date-error message returned
		// before any field changes.
		return "";
	}
	
	/**
	 * 15년이상은 30%
	 */
	public double getSpecialDeduction30in15Year(double iYears)
	{
		// The starting 0.3 is always replaced by one of the branches. Each full year from 3 adds
		// 0.02, from 0.06 up to 0.30 at 15 or more years, and under 3 years gives 0.
		double d = 0.3;
		
		if (iYears >=15) d = 0.30;
		else if (iYears >=14) d= 0.28;		
		else if (iYears >=13) d= 0.26;		
		else if (iYears >=12) d= 0.24;		
		else if (iYears >=11) d= 0.22;		
		
		else if (iYears >=10) d= 0.20;	
		else if (iYears >=9) d= 0.18;		
		else if (iYears >=8) d= 0.16;		
		else if (iYears >=7) d= 0.14;		
		else if (iYears >=6) d= 0.12;	
		else if (iYears >=5) d= 0.10;	
		else if (iYears >=4) d= 0.08;	
		else if (iYears >=3) d= 0.06;	
		else d=0;
		
		return d;
	}
	
	public double getTaxRate(double iStandardTax, String sObject, double dYears )
	{
		// Holding under 1 year gives 0.5 and under 2 years gives 0.4, whatever the base. Otherwise
		// the base picks a bracket whose upper bound is inclusive.
		double dRate = 0.4;
		
		if ( dYears <1) { dRate = 0.5;}
		else if ( dYears <2) { dRate = 0.4;}
		else
		{
			if (iStandardTax <= 12000000) { dRate = 0.06;}
			else if (iStandardTax <= 46000000) { dRate = 0.15;}
			else if (iStandardTax <= 88000000) { dRate = 0.24;}
			else if (iStandardTax <= 150000000) { dRate = 0.35;}
			else if (iStandardTax <= 300000000) { dRate = 0.38;}
			else if (iStandardTax <= 500000000) { dRate = 0.40;}
			else if (iStandardTax <= 1000000000) { dRate = 0.42;}
			else { dRate = 0.45 ;}
		}
		return dRate;
	}
	
	
	public double getTaxRateNextRemove(double iStandardTax )
	{
		// Amounts match getTaxRate's brackets so the tax stays continuous at each bound. At
		// 12,000,000, 0.06 gives 720,000 and 0.15 minus 1,080,000 also gives 720,000.
		double dRate = 0.4;
		
		if (iStandardTax <= 12000000) { dRate = 0;}
		else if (iStandardTax <= 46000000) { dRate = 1080000;}
		else if (iStandardTax <= 88000000) { dRate = 5220000;}
		else if (iStandardTax <= 150000000) { dRate = 14900000;}
		else if (iStandardTax <= 300000000) { dRate = 19400000;}
		else if (iStandardTax <= 500000000) { dRate = 25400000;}
		else if (iStandardTax <= 1000000000) { dRate = 35400000;}
		else { dRate = 65400000 ;}
		
		
		return dRate;
	}

}
